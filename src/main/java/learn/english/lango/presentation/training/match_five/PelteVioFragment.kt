/*
 * Builds a two-column matching exercise: the same training items are shown twice, in independently
 * shuffled orders, as target-text cells and localized-text cells. Each cell tap goes into its
 * column's click flow. createColumnFlow turns that flow into the column's current selection. The
 * two selections are combined, and once both columns hold a selection, both are cleared. The pair
 * is then passed to the view model only if the two items are equal. The item-to-cell maps are
 * filled when items arrive and are read by the selection flows and by the navigation handler.
 */
package learn.english.lango.presentation.training.match_five

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.main.core.ui.base.TrainingFragment
import app.analytics.logEvent
import app.util.dpToPx
import app.util.postUpdateMargins
import app.util.throttleFirst
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.ui.binding.MatchItemsBinding
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.TextCellView

class PelteVioFragment :
    TrainingFragment(R.layout.fragment_match_five) {

    private val binding by viewBinding(MatchItemsBinding::bind)

    /**
     * Keyed by item, so an item equal to an earlier one replaces that item's cell entry rather
     * than adding a second.
     */
    private val targetsViews = hashMapOf<VocabularyItem, TextCellView>()
    private val sourceViews = hashMapOf<VocabularyItem, TextCellView>()

    /**
     * The one-slot buffer lets tryEmit from a click listener hand over a value without suspending
     * while the collector is busy.
     */
    private val targetClicks = MutableSharedFlow<VocabularyItem>(extraBufferCapacity = 1)
    private val sourceClicks = MutableSharedFlow<VocabularyItem>(extraBufferCapacity = 1)
    /**
     * Emitting here deselects every selected cell in both columns, and each column flow then emits
     * null.
     */
    private val selectionReset = MutableSharedFlow<VocabularyItem?>(extraBufferCapacity = 1)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.trainingItems.observe(viewLifecycleOwner) { items ->
            val targetItems = items.shuffled()
            // Shuffling again keeps the source column's order independent of the target column's
            // order.
            val sourceItems = targetItems.shuffled()

            targetItems.forEach { item ->
                val view = createCellView(item, TextCellView.LanguageMode.TARGET)
                    .apply {
                        setListener { targetClicks.tryEmit(item) }
                    }

                binding.llItemsTarget.addView(view)
                targetsViews[item] = view
            }

            sourceItems.forEach { item ->
                val view = createCellView(item, TextCellView.LanguageMode.SOURCE)
                    .apply {
                        setListener { sourceClicks.tryEmit(item) }
                    }

                binding.llItemsSource.addView(view)
                sourceViews[item] = view
            }
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            // Every item that was shown gets recorded before moving on, whether or not it was
            // matched.
            targetsViews.keys.forEach { item ->
                viewModel.recordPelteVio(item)
            }
            viewModel.showNextScreen()
        }

        // combine emits nothing until both columns have emitted at least once, so a lone tap in
        // one column never reaches the filters.
        val targetFlow = createColumnFlow(targetClicks, targetsViews)
        val sourceFlow = createColumnFlow(sourceClicks, sourceViews)
        // Example: tap a target "cat" and then its source cell; (cat, cat) passes, both columns
        // reset to null, and the resulting null pairs are filtered out before debounce. After 700
        // ms with no newer pair, the equal pair calls onPairMatched. An unequal pair is cleared
        // the same way but never matched.
        combine(targetFlow, sourceFlow) { target: VocabularyItem?, source: VocabularyItem? ->
            target to source
        }
            .filter { (target, source) -> target != null && source != null }
            .onEach { selectionReset.emit(null) }
            .debounce(700)
            .filter { (target, source) -> target == source }
            .onEach { (target, _) -> viewModel.onPairMatched(target!!) }
            .launchIn(viewLifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analyticsManager.logEvent(
            eventName = "fr_train_match5_load",
            params = arrayOf(
                "training_type" to viewModel.trainingType.analyticsTitle
            )
        )
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // Insets are added to the base margins only when positive, so zero leaves the layout
            // margins untouched.
            if (top > 0) {
                tvPelteVioTitle.postUpdateMargins(
                    topMargin = resources.getDimensionPixelSize(R.dimen.space_large) + top
                )
            }
            if (bottom > 0) {
                llItemsTarget.postUpdateMargins(
                    bottomMargin = dpToPx(12) + bottom
                )
                llItemsSource.postUpdateMargins(
                    bottomMargin = dpToPx(12) + bottom
                )
            }
        }
    }

    // region ===================== UTILITIES =====================

    // Emits the item selected in a column, or null when its selection is cleared
    private fun createColumnFlow(
        columnClicks: Flow<VocabularyItem>,
        itemsMap: Map<VocabularyItem, TextCellView>
    ): Flow<VocabularyItem?> = merge(
        selectionReset.onEach { _ ->
            itemsMap.values.filter { it.state == TextCellView.State.SELECTED }
                .forEach { it.setState(TextCellView.State.IDLE, true) }
        },
        columnClicks.throttleFirst(300)
            .map { item ->
                if (itemsMap[item]?.state != TextCellView.State.SELECTED) {
                    // Only one cell per column stays selected, because the previous selection is
                    // cleared before the new one is marked.
                    itemsMap.values.firstOrNull {
                        it.state == TextCellView.State.SELECTED
                    }?.setState(TextCellView.State.IDLE, true)
                    itemsMap[item]?.setState(TextCellView.State.SELECTED, true)

                    item
                } else {
                    // Tapping an already selected cell toggles it off and reports that the column
                    // has no selection.
                    itemsMap[item]?.setState(TextCellView.State.IDLE, true)
                    null
                }
            }
    )

    private fun createCellView(item: VocabularyItem, languageMode: TextCellView.LanguageMode): TextCellView = TextCellView(requireContext()).apply {
        val padding = dpToPx(5)
        setPadding(padding, padding, padding, padding)

        setText(
            if (languageMode == TextCellView.LanguageMode.TARGET) {
                item.text
            } else {
                item.getLocalizedText(requireContext()).orEmpty()
            }
        )
        setAnimDuration(300L)

        // A zero height with weight 1 makes every cell share the column's height equally.
        layoutParams = LinearLayout
            .LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0
            )
            .apply {
                weight = 1f
            }
    }

    // endregion
}
