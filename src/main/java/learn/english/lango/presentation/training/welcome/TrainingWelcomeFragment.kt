/*
 * Shows the training welcome screen, builds its view binding by looking up each required view by
 * ID, and forwards screen and button events to the shared training view model. When the view is
 * created, it reports the screen as shown with the "learn" source. Each click on the start button
 * reports the start and then advances the step, and a nextStepEvent from the view model also
 * advances it. Only the bottom window inset is applied, as extra bottom margin on the sheet.
 */
package learn.english.lango.presentation.training.welcome

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.util.clicks
import app.util.postUpdateMargins
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentTrainingWelcomeBinding
import learn.english.lango.huawei.R
import app.main.core.ui.base.TrainingFragment

class TrainingWelcomeFragment : TrainingFragment(R.layout.fragment_training_welcome) {

    private val source = "learn"
    /**
     * The binding is built lazily from the fragment's current view. Each view is looked up in
     * turn, and the binding is returned only when all seven are found. The root is cast to
     * ConstraintLayout, so a root of another type throws ClassCastException.
     */
    private val binding by viewBinding<Fragment, FragmentTrainingWelcomeBinding> { fragment: Fragment ->
        val view = fragment.requireView()
        // Remembers the view being looked up so that a missing one can be reported
        var id = R.id.advice1
        val advice1 = view.findViewById<LinearLayout>(R.id.advice1)
        if (advice1 != null) {
            id = R.id.advice2
            val advice2 = view.findViewById<LinearLayout>(R.id.advice2)
            if (advice2 != null) {
                id = R.id.btnStartLearning
                val btnStartLearning = view.findViewById<MaterialButton>(R.id.btnStartLearning)
                if (btnStartLearning != null) {
                    id = R.id.ivCorgi
                    val ivCorgi = view.findViewById<AppCompatImageView>(R.id.ivCorgi)
                    if (ivCorgi != null) {
                        id = R.id.sheet
                        val sheet = view.findViewById<ConstraintLayout>(R.id.sheet)
                        if (sheet != null) {
                            id = R.id.sheet_guideline
                            val sheetGuideline = view.findViewById<Guideline>(R.id.sheet_guideline)
                            if (sheetGuideline != null) {
                                id = R.id.tvTitle
                                val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
                                if (tvTitle != null) {
                                    return@viewBinding FragmentTrainingWelcomeBinding(
                                        view as ConstraintLayout, advice1, advice2, btnStartLearning, ivCorgi, sheet,
                                        sheetGuideline, tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching here means one lookup returned null, and id still holds that view's ID. For
        // example, a layout without tvTitle fails after the six earlier lookups, and the message
        // names tvTitle's resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to the view lifecycle, so events stop arriving once the view is
        // destroyed; each event just advances to the next step.
        viewModel.nextStepEvent.observe(viewLifecycleOwner, Observer { viewModel.nextStep() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onScreenShown(source)
        // Clicks are collected in the view lifecycle scope, so collection ends with the view, and
        // the start is reported before the step advances.
        binding.btnStartLearning.clicks().onEach {
            viewModel.onStartClicked(source)
            viewModel.nextStep()
        }.launchIn(viewLifecycleScope)
    }

    /**
     * Only the bottom inset is used. With a bottom of 48 px, the sheet's bottom margin becomes 48
     * plus the space_regular dimension in pixels, while a bottom of 0 leaves the margin as it was.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        if (bottom > 0) {
            sheet.postUpdateMargins(bottom = bottom + resources.getDimensionPixelSize(R.dimen.space_regular))
        }
    }
}
