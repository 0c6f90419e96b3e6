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
import app.ui.callbacks.f
import app.ui.callbacks.h
import learn.english.lango.databinding.FragmentPhraseReviewBinding
import learn.english.lango.huawei.R

class PhraseReviewFragment: LessonFragment(R.layout.fragment_phrase_review) {

    private val binding by viewBinding(FragmentPhraseReviewBinding::bind)

    private var phraseCount = 0
    private lateinit var layoutManager: CardStackLayoutManager
    private val adapter = PhraseReviewAdapter()

    private val cardSwipeListener = object : k0.s.a.a.b() {

        override fun a(view: View?, position: Int) {
            // Shows the continue button each time the last phrase of a cycle is swiped: with 3
            // phrases, positions 2, 5, 8… trigger it. Needs phraseCount of at least 1, set from
            // screenData before any swipe.
            if ((position % phraseCount) + 1 == phraseCount) {
                binding.clPhraseReviewRoot.runTransition(transition = Slide(Gravity.BOTTOM).addTarget(binding.btnContinue))
                binding.btnContinue.isVisible = true
            }

            val phrase = adapter.getPhrase(position)
            // Fades the description out over 250 ms. PhraseDescriptionAnimator runs only after the
            // fade ends.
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
        // Runs after onViewCreated, so layoutManager is already initialised when the observer
        // touches it.
        viewModel.screenData.observe(viewLifecycleOwner) { data ->
            if (data is PhrasePreview) {
                phraseCount = data.phrases.size
                adapter.submitList(data.phrases)
                // With zero or one phrase, this replaces the h.Manual value set in onViewCreated
                // with h.None.
                if (phraseCount <= 1) {
                    layoutManager.t.k = h.None
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = CardStackLayoutManager(context, cardSwipeListener)
        with(layoutManager) {
            t.a = f.Top
            c1(3)
            t.e = 1.0F
            t.c = 8.0F
            t.d = 0.9F
            t.h = k0.s.a.a.c.FREEDOM
            t.k = h.Manual
        }

        with(binding.cardsPhrases) {
            layoutManager = this@PhraseReviewFragment.layoutManager
            itemAnimator = null
            adapter = this@PhraseReviewFragment.adapter
        }

        adapter.onItemClickListener = PhraseReviewVoiceOverAction(this)
        binding.btnContinue.setOnClickListener {
            viewModel.trackCurrentScreenEvent("action" to "continue")
            viewModel.stepCompleted()
        }
    }

    override fun setViewPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        // Top margin is the inset plus 12 dp. At density 2 with a 24 px inset, that gives 48 px.
        binding.tvPhraseDescription.postUpdateMargins(top = paddingTop + 12.dpToPx())
        // A zero bottom inset leaves the layout's own bottom margin unchanged.
        if (paddingBottom > 0)
            binding.btnContinue.postUpdateMargins(bottom = paddingBottom + 12.dpToPx())
    }

}
