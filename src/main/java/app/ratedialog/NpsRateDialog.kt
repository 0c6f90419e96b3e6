/*
 * Shows a bottom sheet with ten numbered rating cells and a submit button. onViewCreated inflates
 * the cells, each with a RatingClickListener that writes selectedRating back into this dialog and
 * highlights cells. It then resets the shared PulseController. A submit tap passes selectedRating
 * to setProgress and dismisses the sheet.
 */
package app.ratedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import d.a.a.b.ui.BaseBottomSheetDialogFragment
import app.pulse.control.PulseController
import app.util.clicks
import app.util.throttleFirst
import androidx.core.view.updatePadding
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.huawei.R

internal class NpsRateDialog : BaseBottomSheetDialogFragment(R.layout.dialog_nps_rate) {

    companion object

    /**
     * Public so RatingClickListener can reach the button and the cell list.
     */
    val binding by viewBinding(NpsRateBindingFactory())

    private val viewModel: PulseController by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NpsRateViewModelInitializer(this)
    )

    /**
     * -1 means no cell has been tapped; cells set values 1 through 10.
     */
    var selectedRating = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears any earlier children so a recreated view does not end up with duplicate cells.
        binding.listLayout.removeAllViews()
        for (position in 1..10) {
            // Inflating against listLayout without attaching gives the item
            // LinearLayout.LayoutParams, which the cast below relies on; the item is attached
            // later by addView.
            val item = LayoutInflater.from(context)
                .inflate(R.layout.item_nps_rate_variant, binding.listLayout, false)
            val tvText = item.findViewById<AppCompatTextView>(R.id.tvText)
            if (tvText == null) {
                val resourceName = item.resources.getResourceName(R.id.tvText)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val root = item as FrameLayout
            // The view id equals the rating, so RatingClickListener can select cells by comparing
            // ids with the chosen rating.
            root.id = position
            val params = root.layoutParams as LinearLayout.LayoutParams
            // Equal weights share the row's space evenly among the ten cells.
            params.weight = 1f
            root.layoutParams = params
            tvText.text = "$position"
            root.setOnClickListener(RatingClickListener(position, this))
            binding.listLayout.addView(root)
        }

        viewModel.reset()

        binding.button.clicks()
            .throttleFirst(500L)
            .onEach { viewModel.setProgress(selectedRating); dismiss() }
            .launchIn(viewLifecycleScope)
    }

    override fun setBottomPadding(
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int,
    ) {
        // Padding is applied only for a positive bottom inset.
        if (paddingBottom > 0) {
            binding.rootView.updatePadding(bottom = paddingBottom)
        }
    }
}
