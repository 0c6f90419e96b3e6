/*
 * Shows a matching exercise as two shuffled columns of cells, target words beside their
 * translations, and wires their clicks into coroutine flows. Each cell gets a PelteVioItemAction
 * listener tagged by column. targetClicks and sourceClicks are each throttled, run through
 * ColumnFlow to update selection, and merged with resetClicks. The two column flows are combined
 * into pairs, filtered by PairFilterFlow and CheckMatchReference, processed, and passed through
 * BooleanFilterFlow to MatchCompletionAction while the view lifecycle scope lives.
 */
package learn.english.lango.presentation.courses.lesson.peltevio

import android.os.Bundle
import android.widget.LinearLayout
import app.lesson.exercise.PelteVio
import app.peltevio.flow.BooleanFilterFlow
import app.peltevio.flow.CheckMatchReference
import app.peltevio.flow.MatchCompletionAction
import app.peltevio.flow.PelteVioFragmentArgs
import app.peltevio.flow.PairCombiner
import app.peltevio.flow.PairFilterFlow
import app.peltevio.flow.ProcessingFlowSubscriber
import app.main.core.ui.base.LessonFragment
import app.util.dpToPx
import app.util.filterWith
import app.util.languageCode
import app.util.postUpdateMargins
import app.util.targetText
import app.util.throttleFirst
import app.util.translation
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.ui.binding.MatchItemsBinding
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.TextCellView
import unnamed.PelteVioItemAction

class PelteVioFragment : LessonFragment(R.layout.fragment_match_five) {

    /**
     * Built from the fragment's view by FragmentBindingFactory, so it is usable only while that
     * view exists.
     */
    val binding: MatchItemsBinding by viewBinding(FragmentBindingFactory())
    /**
     * Read on first access; a missing key throws IllegalArgumentException instead of letting
     * getInt return its default of 0.
     */
    val exerciseId: Int by lazy {
        val bundle = requireArguments()
        bundle.classLoader = PelteVioFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }

    /**
     * Each map ties a MatchItem instance to its cell in one column and is cleared and refilled
     * whenever a matching exercise arrives.
     */
    val targetViews = HashMap<MatchItem, TextCellView>()
    val sourceViews = HashMap<MatchItem, TextCellView>()

    /** The target cells, under the name the match check reads. */
    val targetsViews: HashMap<MatchItem, TextCellView> get() = targetViews

    /**
     * resetClicks is merged into both column flows, so one value sent here reaches both sides of
     * the combine.
     */
    val resetClicks = MutableSharedFlow<MatchItem?>(extraBufferCapacity = 1)
    val targetClicks = MutableSharedFlow<MatchItem>(extraBufferCapacity = 1)
    val sourceClicks = MutableSharedFlow<MatchItem>(extraBufferCapacity = 1)

    var selectedIndex = 0
    var isCompleted = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only a PelteVio exercise with this fragment's id is shown; views and maps are cleared
        // first so a repeated emission does not add duplicate cells.
        viewModel.currentExercise.observe(viewLifecycleOwner) { exercise ->
            if (exercise is PelteVio && exercise.id == exerciseId) {
                binding.llItemsTarget.removeAllViews()
                binding.llItemsSource.removeAllViews()
                targetViews.clear()
                sourceViews.clear()
                val items = exercise.words.map {
                    MatchItem(
                        target = it.targetText(),
                        source = it.translation(requireContext().languageCode),
                    )
                }

                // Both columns are shuffled separately but hold the same MatchItem instances,
                // which is what links a target cell to its source cell.
                val shuffledTargets = items.shuffled()
                val shuffledSources = shuffledTargets.shuffled()

                shuffledTargets.forEach {
                    val cellView = createCellView(
                        item = it,
                        languageMode = TextCellView.LanguageMode.TARGET,
                    )
                    // Tag 0 marks a target-column cell; source cells get 1.
                    cellView.setListener(PelteVioItemAction(0, it, this))
                    binding.llItemsTarget.addView(cellView)
                    targetViews[it] = cellView
                }

                shuffledSources.forEach {
                    val cellView = createCellView(
                        item = it,
                        languageMode = TextCellView.LanguageMode.SOURCE,
                    )
                    cellView.setListener(PelteVioItemAction(1, it, this))
                    binding.llItemsSource.addView(cellView)
                    sourceViews[it] = cellView
                }
            }
        }

        // Built once over the same map objects the observer refills, so a later exercise reuses
        // these flows.
        val targetFlow = targetClicks.createColumnFlow(targetViews)
        val sourceFlow = sourceClicks.createColumnFlow(sourceViews)

        // combine emits a pair whenever either column emits, once both have emitted at least once;
        // a null side stands for a deselected or reset column.
        val matchFlow = PairFilterFlow(targetFlow.combine(sourceFlow, PairCombiner(null)))
            .filterWith(predicate = CheckMatchReference(this))
            .onEach(ProcessingFlowSubscriber(this, null))

        BooleanFilterFlow(matchFlow)
            .onEach(MatchCompletionAction(this, null))
            .launchIn(viewLifecycleScope)
    }

    /**
     * Adds fixed extra space to the incoming insets, e.g. a top inset of 48 px gives the title 48
     * px plus 24dp; zero insets leave the margins unchanged.
     */
    override fun setViewPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        with(binding) {
            if (top > 0) {
                tvPelteVioTitle.postUpdateMargins(top = top + 24.dpToPx)
            }
            if (bottom > 0) {
                llItemsTarget.postUpdateMargins(bottom = bottom + 12.dpToPx)
                llItemsSource.postUpdateMargins(bottom = bottom + 12.dpToPx)
            }
        }
    }

    fun createCellView(
        item: MatchItem,
        languageMode: TextCellView.LanguageMode,
    ) = TextCellView(requireContext()).apply {
        // With zero height and weight 1, the cells split the column's height equally whatever
        // their text length.
        val padding = 6.dpToPx
        setPadding(padding, padding, padding, padding)
        text = if (languageMode == TextCellView.LanguageMode.TARGET) item.target else item.source
        animDuration = 300
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
        ).apply {
            weight = 1f
        }
    }

    /**
     * Clicks are throttled with throttleFirst(300) before ColumnFlow sees them.
     */
    fun Flow<MatchItem>.createColumnFlow(
        itemsMap: Map<MatchItem, TextCellView>,
    ): Flow<MatchItem?> = merge(
        resetClicks,
        ColumnFlow(
            upstream = throttleFirst(300),
            fragment = this@PelteVioFragment,
            itemsMap = itemsMap,
        ),
    )

    /**
     * A plain class without equals, so map lookups match only the very instance that was stored,
     * never another item with equal texts.
     */
    class MatchItem(val target: String, val source: String)
}
