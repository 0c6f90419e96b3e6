/*
 * Unpacks a tapped row's position and word and, while the fragment still has a view, launches
 * handleItemClickCoroutine in the fragment's viewLifecycleScope.
 */
package app.quiz.translation.args

import app.quiz.translation.ui.QuizAction
import app.util.viewLifecycleScope
import kotlinx.coroutines.launch
import learn.english.lango.presentation.training.translation_quiz.TranslationQuizFragment

fun quizActionCollector(
    fragment: TranslationQuizFragment,
    action: QuizAction
) {
    val position = action.position
    val item = action.item

    if (fragment.view == null) return
    fragment.viewLifecycleScope.launch {
        handleItemClickCoroutine(fragment, item, position)
    }
}
