/*
 * Shows a lesson's phrases as a swipeable stack of cards, and marks each phrase as passed when its
 * card comes to the top. onViewCreated builds and configures the card layout manager first, and
 * the screen-data observer added in onActivityCreated then fills the adapter and can turn swiping
 * off. The swipe listener reads phraseCount, which the observer sets. When the last phrase's card
 * appears, the continue button slides in. That button completes the lesson step.
 */
package learn.english.lango.presentation.courses.lesson.phrasereview

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import app.main.core.ui.base.LessonFragment
import app.lesson.exercise.PhrasePreview
import app.lesson.phrasereview.PhraseDescriptionAnimator
import app.lesson.phrasereview.PhraseReviewAdapter
import app.lesson.phrasereview.PhraseReviewVoiceOverAction
import app.util.dpToPx
import app.util.postUpdateMargins
import app.util.runTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import learn.english.lango.databinding.FragmentPhraseReviewBinding
import learn.english.lango.huawei.R

class PhraseReviewFragment: LessonFragment(R.layout.fragment_phrase_review) {

    private val binding by viewBinding(FragmentPhraseReviewBinding::bind)

    /**
     * Holds the size of the last submitted phrase list; it stays 0 until screen data arrives.
     */
    private var phraseCount = 0
    /**
     * Set in onViewCreated, which runs before onActivityCreated, so the observer there can safely
     * call it.
     */
    private lateinit var layoutManager: CardStackLayoutManager
    private val adapter = PhraseReviewAdapter()

    private val cardSwipeListener = object : CardStackListener {

        override fun onCardAppeared(view: View, position: Int) {
            // The modulo makes later rounds count as well: with 5 phrases, positions 4 and 9 both
            // give 4 + 1 == 5, so the continue button is shown.
            if ((position % phraseCount) + 1 == phraseCount) {
                binding.clPhraseReviewRoot.runTransition(transition = Slide(Gravity.BOTTOM).addTarget(binding.btnContinue))
                binding.btnContinue.isVisible = true
            }

            val phrase = adapter.getPhrase(position)
            // Fades the description out over 250 ms; the end action then runs with the phrase of
            // the card that just appeared.
            binding.tvPhraseDescription.animate()
                .alpha(0.0F)
                .setDuration(250L)
                .setInterpolator(LinearInterpolator())
                .withEndAction(PhraseDescriptionAnimator(binding, phrase))
                .start()
            viewModel.setExerciseAsPassed(phrase.phrase, "phrases_review")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.screenData.observe(viewLifecycleOwner) { data ->
            if (data is PhrasePreview) {
                phraseCount = data.phrases.size
                adapter.submitList(data.phrases)
                // With zero or one phrase, this replaces the Manual swiping set in onViewCreated
                // with None.
                if (phraseCount <= 1) {
                    // Zero or one card leaves nothing to swipe to.
                    layoutManager.setSwipeableMethod(SwipeableMethod.None)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = CardStackLayoutManager(context, cardSwipeListener)
        with(layoutManager) {
            setStackFrom(StackFrom.Top)
            // Three cards are visible at once, each deeper card offset by 8 and scaled by 0.9
            // relative to the one above it.
            setVisibleCount(3)
            setTranslationInterval(8.0F)
            setScaleInterval(0.9F)
            setDirections(Direction.FREEDOM)
            setSwipeableMethod(SwipeableMethod.Manual)
        }

        with(binding.cardsPhrases) {
            layoutManager = this@PhraseReviewFragment.layoutManager
            // The item animator is off, so the card stack's own layout animations are not mixed
            // with default item changes.
            itemAnimator = null
            adapter = this@PhraseReviewFragment.adapter
        }

        adapter.onItemClickListener = PhraseReviewVoiceOverAction(this)
        binding.btnContinue.setOnClickListener {
            viewModel.trackCurrentScreenEvent("action" to "continue")
            viewModel.stepCompleted()
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that lives longer than the view, so it is detached here
        // before the view goes away.
        binding.cardsPhrases.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        // The top margin is always applied, while the bottom margin is changed only when a bottom
        // inset exists.
        binding.tvPhraseDescription.postUpdateMargins(top = paddingTop + 12.dpToPx())
        if (paddingBottom > 0)
            binding.btnContinue.postUpdateMargins(bottom = paddingBottom + 12.dpToPx())
    }

}
