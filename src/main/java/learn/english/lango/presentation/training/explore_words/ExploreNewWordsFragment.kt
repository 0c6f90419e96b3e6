/*
 * Shows a batch of vocabulary cards in a swipeable stack. As each card comes into view it speaks
 * the word and fades in an example sentence with that word in bold, and after the last card it
 * reveals a button that starts the training. The list flows from viewModel.trainingItems into the
 * adapter, and onCardAppeared does the per-card work as the stack advances. Adapter actions pass
 * through a 300 ms throttle into WordPlayActionCollector. A FlowTimer measures time spent on this
 * screen, and the speech listener added in onViewCreated is removed in onDestroyView under the
 * same "explore_words" tag.
 */
package learn.english.lango.presentation.training.explore_words

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.StyleSpan
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.bradalio.BradaLioAdapter
import app.bradalio.FadeInRunnable
import app.bradalio.WordPlayActionCollector
import app.main.core.ui.base.TrainingFragment
import app.match.pair.Side
import app.util.defaultTranslation
import app.util.formatDuration
import app.util.languageCode
import app.util.postUpdateMargins
import app.util.runTransition
import app.util.throttleFirst
import app.util.toSpannableString
import app.util.translation as translationFor
import app.util.updateMargins
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import learn.english.lango.databinding.FragmentExploreNewWordsBinding
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R
import learn.english.lango.utils2.FlowTimer
import org.koin.android.ext.android.get

class ExploreNewWordsFragment: TrainingFragment(R.layout.fragment_explore_new_words), CardStackListener {
    /**
     * Batch size, which starts at 5 until trainingItems delivers a list; the card counters and the
     * navigation loop both depend on it.
     */
    private var itemCount = 5
    private lateinit var layoutManager: CardStackLayoutManager
    private val binding by viewBinding(FragmentExploreNewWordsBinding::bind)
    private val cardAdapter = BradaLioAdapter()
    /**
     * Resolved from Koin on first access; the synchronized lazy creates only one instance even if
     * two threads race.
     */
    private val analyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<FlowTimer>() }

    /**
     * Only positive insets are applied. The bottom inset is added to space_large, so with a 24 px
     * dimension and a 48 px inset the button gets a 72 px margin.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (top > 0) {
            binding.tvRememberTitle.postUpdateMargins(top = top)
        }
        if (bottom > 0) {
            binding.btnStartTraining.updateMargins(
                bottom = resources.getDimensionPixelSize(
                    R.dimen.space_large
                ) + bottom
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // itemCount is set before the list is submitted, so later card callbacks see the new size.
        viewModel.trainingItems.observe(viewLifecycleOwner) { items ->
            itemCount = items.size
            cardAdapter.submitList(items)
        }
        // Records the first itemCount adapter items before moving on, which assumes itemCount
        // still matches the adapter's list.
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            repeat(itemCount) { index ->
                viewModel.recordExploreNewWords(
                    cardAdapter.getVocabularyItem(index)
                )
            }
            viewModel.showNextScreen()
        }
        // Runs in the view lifecycle scope, so the timer stops when the view is destroyed.
        analyticsTracker.startTimer(viewLifecycleOwner.lifecycleScope)

        layoutManager = CardStackLayoutManager(context, this).apply {
            setStackFrom(StackFrom.Top)
            setVisibleCount(3)
            setSwipeThreshold(1.0f)
            setTranslationInterval(14.0f)
            setScaleInterval(0.9f)
            setDirections(Direction.FREEDOM)
            // Cards move only when the user drags them, and they may be dragged in any direction.
            setSwipeableMethod(SwipeableMethod.Manual)
        }

        binding.cardStackView.apply {
            layoutManager = this@ExploreNewWordsFragment.layoutManager
            // Leaves RecyclerView's default item animations off so that only the card stack
            // animates.
            itemAnimator = null
            adapter = cardAdapter
        }

        // Word actions from the cards are throttled with a 300 ms window before reaching the
        // collector, and they stop with the view.
        cardAdapter.actions
            .receiveAsFlow()
            .throttleFirst(300)
            .onEach(WordPlayActionCollector(this)::invoke)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Reads the elapsed time on this screen, then stores a new timer started in viewModelScope
        // so that it outlives this view. Finally it logs the formatted time and navigates.
        binding.btnStartTraining.setOnClickListener {
            analyticsTracker
                .elapsedTime
                .also {
                    viewModel.exerciseTimer = FlowTimer().apply {
                        startTimer(viewModel.viewModelScope)
                    }
                }
                .also { elapsedTime ->
                    val time = elapsedTime.formatDuration()
                    viewModel.analyticsManager.logEvent(
                        "fr_train_explore_begin_click", mapOf(
                            "time" to time
                        )
                    )
                    viewModel.showNextScreen()
                }
        }
        viewModel.speechManager.addStateListener(cardAdapter, "explore_words")
    }

    override fun onDestroyView() {
        // Uses the same tag as the registration, so the speech manager drops its reference to the
        // adapter. Clearing the adapter lets the RecyclerView release it.
        viewModel.speechManager.removeStateListener(cardAdapter, "explore_words")
        binding.cardStackView.adapter = null
        super.onDestroyView()
    }

    override fun onCardSwiped(direction: Direction) {
        viewModel.logExploreActionClick("swipe")
    }

    override fun onCardAppeared(view: View, position: Int) {
        // Gives the card's 1-based position within the batch. With itemCount 5, position 1 becomes
        // count 2, and position 4 wraps to 0, which is then mapped back to 5.
        val newPosition = (position + 1) % itemCount
        val newCount = if (newPosition == 0) itemCount else newPosition
        viewModel.analyticsManager.logEvent("fr_train_explore_load", mapOf("count" to newCount))
        val item = cardAdapter.getVocabularyItem(position)
        binding.run {
            viewModel.speak(item.text, "explore_words")
            showExample(item, Side.TARGET)
            // True only while position is below itemCount; for such a card it updates the progress
            // label and records the item.
            if ((position + 1) <= itemCount) {
                tvRememberValue.text = getString(
                    R.string.explore_words_remember_value,
                    position + 1,
                    itemCount
                )
                viewModel.recordExploreNewWords(item)
            }
            // Reveal the start button once the last card of the batch is shown
            if ((position + 1) == itemCount) {
                clExploreRoot.runTransition(
                    transition = Slide(Gravity.BOTTOM).addTarget(btnStartTraining)
                )
                btnStartTraining.isVisible = true
            }
        }
    }

    override fun onCardRewound() {
    }

    override fun onCardDisappeared(view: View, position: Int) {
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
    }

    override fun onCardCanceled() {
    }

    //region Helpers
    fun showExample(word: VocabularyItem, side: Side) = binding.apply {
        // Runs only after the fade-out ends. TARGET uses the default translation and the raw word,
        // while the other side uses the device language's translation and the localized text.
        val animationAction = {
            val example = if (side == Side.TARGET) {
                word.translations?.defaultTranslation()
            } else {
                word.translations?.translationFor(requireContext().languageCode())
            }
            val text = if (side == Side.TARGET) {
                word.text
            } else {
                word.getLocalizedText(requireContext())
            }
            tvWordExample.text = example?.toSpannableString()?.apply {
                indexOf(text).takeIf { index -> index != -1 }?.also { index ->
                    // Highlight the word inside its example
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        index,
                        index + text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // Fades the old example out over 250 ms, then passes the update to FadeInRunnable.
        tvWordExample.animate()
            .alpha(0f)
            .setDuration(250)
            .setInterpolator(LinearInterpolator())
            .withEndAction(FadeInRunnable(this, this@ExploreNewWordsFragment, animationAction))
            .start()
    }
    //endregion
}
