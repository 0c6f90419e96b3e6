/*
 * Shows the take-rest screen. It reports its screen key when the view is created, and the OK
 * button reports the key again before calling onOkClicked.
 */
package learn.english.lango.presentation.training.welcome

import android.os.Bundle
import android.view.View
import app.util.postUpdateMargins
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.databinding.FragmentTakeRestBinding
import learn.english.lango.huawei.R
import app.main.core.ui.base.TrainingFragment

class TakeRestFragment : TrainingFragment(R.layout.fragment_take_rest) {

    private val binding by viewBinding(FragmentTakeRestBinding::bind)
    private val screenKey = "rest"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onScreenShown(screenKey)
        binding.btnOk.setOnClickListener {
            viewModel.onScreenButtonClicked(screenKey)
            viewModel.onOkClicked()
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        // A bottom inset of zero or less leaves the margin as it was. Otherwise the sheet's bottom
        // margin becomes the inset plus space_regular.
        if (bottom > 0) {
            sheet.postUpdateMargins(
                bottomMargin = bottom + resources.getDimensionPixelSize(
                    R.dimen.space_regular
                )
            )
        }
    }

}
