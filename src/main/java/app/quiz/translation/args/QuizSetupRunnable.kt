package app.quiz.translation.args

import android.view.View
import androidx.lifecycle.lifecycleScope
import learn.english.lango.databinding.FragmentTranslationQuizBinding
import app.quiz.translation.ui.VocabularyItemUiWrapper
import app.util.throttleFirst
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.presentation.training.translation_quiz.TranslationQuizFragment

class QuizSetupRunnable(
    val view: View,
    private val binding: FragmentTranslationQuizBinding,
    private val fragment: TranslationQuizFragment,
    private val items: List<VocabularyItemUiWrapper>
) : Runnable {

    /**
     * The row height is read from rvQuiz when this runs, so it must run after rvQuiz has been
     * measured; a height of 0 gives rows 0 px tall.
     */
    override fun run() = with(fragment) {
        adapterItems = items
        adapter = TranslationQuizAdapter(
            translationQuizType = quizType,
            // six answer rows share the list height
            itemHeight = this@QuizSetupRunnable.binding.rvQuiz.height / 6
        )
        adapter.submitList(adapterItems)
        // Clicks pass through throttleFirst using the same 500 ms as the feedback delay, and they
        // are collected while the fragment's view lives.
        adapter.itemClicks
            .consumeAsFlow()
            .throttleFirst(500L)
            .onEach { quizActionCollector(fragment, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        this@QuizSetupRunnable.binding.rvQuiz.adapter = adapter
    }
}
