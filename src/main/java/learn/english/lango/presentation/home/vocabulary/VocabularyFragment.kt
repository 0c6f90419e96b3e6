/*
 * Shows the vocabulary screen: a swipeable stack of word-of-the-day cards above a list of the
 * user's words, plus Learn and Revise buttons. The fragment resolves a VocabularyViewModel from
 * its parent fragment's store and observes its LiveData for list items, cards and button state.
 * Adapter events pass through throttled or debounced flows to handler objects. Status changes
 * picked in a word options screen come back through the fragment result API. The card observer
 * reads wodLayoutManager, which is assigned later in onViewCreated; this works because LiveData
 * only delivers once the view lifecycle is at least started.
 */
package learn.english.lango.presentation.home.vocabulary

import android.annotation.SuppressLint
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import app.util.mergeClicks
import app.util.postUpdateMargins
import app.util.setupRecycler
import app.util.throttleFirst
import app.util.updateMargins
import app.util.viewLifecycleScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.home.vocabulary.VocabularyViewModel
import app.home.vocabulary.VocabActionHandler
import app.home.vocabulary.WodActionHandler
import app.home.vocabulary.GradientHeightUpdater
import app.home.vocabulary.trackScreenLoad
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import learn.english.lango.databinding.FragmentVocabularyBinding
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import app.domain.model.LearningStatus
import learn.english.lango.huawei.R
import app.main.core.ui.base.ParentViewModelFragment
import app.home.events.TrainingSelected
import app.vocabulary.adapter.VocabularyAdapter
import app.vocabulary.adapter.WordOfTheDayAdapter
import learn.english.lango.utils.SpeechManager
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelParameter
import app.util.getViewModel

class VocabularyFragment : ParentViewModelFragment(R.layout.fragment_vocabulary, true), CardStackListener {

    /**
     * Backed by the view of the current view lifecycle, so it is only usable between onViewCreated
     * and onDestroyView.
     */
    internal val binding by viewBinding(FragmentVocabularyBinding::bind)
    override var enterSlide: Transition? = Fade()
    override var exitSlide: Transition? = Fade()

    /**
     * Both adapters are fields of the fragment and outlive each view, which is why onDestroyView
     * detaches them.
     */
    private val cardAdapter = WordOfTheDayAdapter()
    private val wordsAdapter = VocabularyAdapter()

    // The view model is shared with the parent fragment
    internal val viewModel: VocabularyViewModel by lazy {
        // Scoping to the parent's viewModelStore lets sibling fragments get the same instance; the
        // first access must happen while this fragment sits inside a parent, or
        // requireParentFragment throws.
        getKoin().getViewModel(
            ViewModelParameter(
                VocabularyViewModel::class,
                null,
                null,
                null,
                requireParentFragment().viewModelStore,
                null
            )
        )
    }
    internal val speechManager by inject<SpeechManager>()

    private lateinit var wodLayoutManager: CardStackLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the speech manager to this fragment's lifecycle and registers the card adapter as a
        // listener under the "words_wod" key.
        speechManager.observeLifecycle(lifecycle)
        speechManager.addListener(cardAdapter, "words_wod")
        // Both extras must be present: a missing item throws on the non-null assertion, and a
        // missing status fails the cast to LearningStatus.
        setFragmentResultListener("word_options_key") { _, bundle ->
            val vocabularyItem = bundle.getParcelable<VocabularyItem>("vocabulary_item_arg")!!
            val status = bundle.getSerializable("vocabulary_item_result") as LearningStatus
            viewModel.updateItemStatus(vocabularyItem, status)
            // Logged only after the status update, with the word text and the status's action
            // title.
            viewModel.analytics.logEvent(
                "t_vocab_word_action",
                mapOf(
                    "title" to vocabularyItem.text,
                    "action" to status.actionAnalyticsTitle
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // A sync is scheduled every time the fragment pauses, not only when it leaves the screen.
        viewModel.scheduleSync()
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // throttleFirst(300) keeps the first list event and drops any that follow within 300 ms;
        // collection stops with the view lifecycle scope.
        wordsAdapter.events
            .receiveAsFlow()
            .throttleFirst(300)
            .onEach(VocabActionHandler(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // debounce(100) handles only the last card event of a burst that arrives less than 100 ms
        // apart.
        cardAdapter.events
            .receiveAsFlow()
            .debounce(100)
            .onEach(WodActionHandler(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // An empty list hides the content group, shows the empty state and expands the app bar
        // with animation.
        viewModel.vocabularyItems.observe(viewLifecycleOwner) {
            binding.groupContent.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.groupEmptyState.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            if (it.isEmpty()) binding.appBar.setExpanded(true, true)
            wordsAdapter.differ.submitList(it)
        }
        viewModel.wordsOfTheDay.observe(viewLifecycleOwner) {
            // A single card cannot be swiped away; swiping is enabled only when there are at least
            // two.
            val swipeableMethod = if (it.size > 1) SwipeableMethod.Manual else SwipeableMethod.None
            wodLayoutManager.cardStackSetting.swipeableMethod = swipeableMethod
            // Rebuilt on every emission and keyed by word id, so chips read the latest status even
            // when the list itself is not resubmitted.
            cardAdapter.statusMap = it.associate { item -> item.word.id to item.status }
            // Same ids in the same order means only statuses changed: ids [3, 7] against current
            // [3, 7] rebinds chips in place, while [7, 3] or an empty current list goes to
            // submitList.
            if (
                it.map { item -> item.word.id } ==
                cardAdapter.differ.currentList.map { item -> item.word.id } &&
                cardAdapter.differ.currentList.isNotEmpty()
            ) {
                // The range is inclusive, so with topPosition 0 and visibleCount 2 it checks
                // positions 0, 1 and 2; positions without a bound holder are dropped, and a
                // missing recycler or layout manager yields no holders.
                val holders = cardAdapter.recyclerView?.let { rv ->
                    val manager = rv.layoutManager as? CardStackLayoutManager
                    manager?.let { layoutManager ->
                        (layoutManager.cardStackState.topPosition..layoutManager.cardStackState.topPosition +
                            layoutManager.cardStackSetting.visibleCount).mapNotNull { pos ->
                            rv.findViewHolderForAdapterPosition(pos) as? WordOfTheDayAdapter.WordOfTheDayViewHolder
                        }
                    } ?: emptyList()
                } ?: emptyList()

                holders.forEach { holder ->
                    holder.bindChips()
                }
            } else {
                cardAdapter.differ.submitList(it)
            }
        }
        viewModel.actionButtonsState.observe(viewLifecycleOwner) {
            // Both training buttons appear only when the vocabulary holds at least one word.
            binding.btnLearn.visibility = if (it.totalWordsInVocabulary > 0) View.VISIBLE else View.GONE
            binding.btnRevise.visibility = if (it.totalWordsInVocabulary > 0) View.VISIBLE else View.GONE
            binding.tvBadgeLearn.visibility = if (it.learnButtonBadgeNumber > 0) View.VISIBLE else View.GONE
            binding.tvBadgeRevise.visibility = if (it.reviseButtonBadgeNumber > 0) View.VISIBLE else View.GONE
            // Badge counts are capped for display: 99 shows "99", 120 shows "99+".
            binding.tvBadgeLearn.text = if (it.learnButtonBadgeNumber <= 99) it.learnButtonBadgeNumber.toString() else "99+"
            binding.tvBadgeRevise.text = if (it.reviseButtonBadgeNumber <= 99) it.reviseButtonBadgeNumber.toString() else "99+"
        }

        viewLifecycleScope.launch { viewModel.trackScreenLoad() }

        // GradientHeightUpdater runs once, just before the view's first draw.
        view.doOnPreDraw(GradientHeightUpdater(view, this, view))

        // Passing this as the listener routes card callbacks, in particular onCardDisappeared,
        // back to this fragment.
        wodLayoutManager = CardStackLayoutManager(context, this).apply {
            cardStackSetting.apply {
                stackFrom = StackFrom.Bottom
                setVisibleCount(2)
                directions = Direction.HORIZONTAL
                canScrollVertical = false
                swipeableMethod = SwipeableMethod.Manual
                // Programmatic swipes leave to the right over 500 ms with an accelerating curve;
                // rewinds bring the card back from the bottom with a decelerating curve.
                swipeAnimationSetting = SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setDuration(500)
                    .setInterpolator(AccelerateInterpolator())
                    .build()
                rewindAnimationSetting = RewindAnimationSetting.Builder()
                    .setDirection(Direction.Bottom)
                    .setDuration(500)
                    .setInterpolator(DecelerateInterpolator())
                    .build()
            }
        }

        binding.cardStackView.apply {
            layoutManager = wodLayoutManager
            // With no item animator, change notifications on the stack redraw cards without
            // RecyclerView's default change animations.
            itemAnimator = null

            adapter = cardAdapter
        }

        binding.rvWords.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = wordsAdapter
            setupRecycler(this)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        // Taps on either button share one stream, so a second tap on either within 500 ms of an
        // accepted one is ignored; the clicked view's id picks the training type sent to the
        // parent view model.
        mergeClicks(
            binding.btnLearn,
            binding.btnRevise
        ).throttleFirst(500).onEach {
            when (it.id) {
                R.id.btnLearn -> parentViewModel.send(TrainingSelected(TrainingType.LEARN))
                R.id.btnRevise -> parentViewModel.send(TrainingSelected(TrainingType.REVISE))
            }
        }.launchIn(viewLifecycleScope)
    }

    override fun onDestroyView() {
        // Clearing the adapters before the view is torn down keeps the long-lived adapters
        // attached to no RecyclerView of a destroyed view.
        binding.cardStackView.adapter = null
        binding.rvWords.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The card stack's top margin is space_regular plus the top inset, and its bottom margin
        // equals the top inset; the update is posted rather than applied at once.
        binding.cardStackView.postUpdateMargins(
            top = resources.getDimensionPixelSize(R.dimen.space_regular) + top,
            bottom = top
        )
        // The secretToolbar's height tracks the top inset, reserving that space at the top of the
        // layout.
        binding.secretToolbar.updateLayoutParams<ViewGroup.LayoutParams> { height = top }
        // The list gets a bottom margin equal to the button bar's measured height so its last rows
        // stay above the buttons.
        binding.rvWords.updateMargins(bottom = binding.clButtons.measuredHeight)
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
        // no needed
    }

    override fun onCardSwiped(direction: Direction) {
        // no needed
    }

    override fun onCardRewound() {
        // no needed
    }

    override fun onCardCanceled() {
        // no needed
    }

    override fun onCardAppeared(view: View, position: Int) {
        // no needed
    }

    override fun onCardDisappeared(view: View, position: Int) {
        // The card that left the stack is reported as a "swipe" interaction for the word at that
        // adapter position.
        val wod = cardAdapter.getWordAt(position).word
        viewModel.trackWodClick(wod, "swipe")
        // RecyclerView throws if notified while computing a layout, so the next card is refreshed
        // only outside a layout pass; swiping position 0 refreshes position 1 alone.
        if (!binding.cardStackView.isComputingLayout) {
            val payloads = null
            cardAdapter.notifyItemRangeChanged(position + 1, 1, payloads)
        }
    }
}
