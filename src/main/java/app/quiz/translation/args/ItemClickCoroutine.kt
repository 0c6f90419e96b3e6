/*
 * Handles one tap on a quiz answer row. It locks the list, logs the answer, and records the answer
 * or books a retry of the word. It then shows the row as correct or wrong for 500 ms, restores the
 * rows, and advances when the answer was right or the load failed.
 */
package app.quiz.translation.args

import app.training.screens.ExerciseType
import app.training.screens.TranslationQuizScreen
import app.quiz.translation.ui.VocabularyItemUiWrapper
import kotlinx.coroutines.delay
import learn.english.lango.domain.model.TranslationQuizType
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.presentation.training.translation_quiz.TranslationQuizFragment
import learn.english.lango.utils.widgets.TextCellView

/**
 * Precondition: position must index fragment.adapterItems, and clickedItem is matched to the asked
 * word by equality.
 */
suspend fun handleItemClickCoroutine(
    fragment: TranslationQuizFragment,
    clickedItem: VocabularyItem,
    position: Int
) {
    fragment.binding.rvQuiz.isClickable = false
    // A copy is edited so that adapterItems keeps the neutral states, which are resubmitted after
    // the pause.
    val items = fragment.adapterItems.toMutableList()

    val isCorrect = clickedItem == fragment.vocabularyItem

    with(fragment.viewModel) {
        val quizType = fragment.quizType

        analyticsManager.logEmptyProperties(
            name = when {
                fragment.isFailedLoad -> "fr_train_failed_click"
                quizType == TranslationQuizType.TARGET_TO_SOURCE -> "fr_train_ts_click"
                else -> "fr_train_st_click"
            },
            properties = mapOf(
                "answer" to (if (isCorrect) "correct" else "wrong"),
                "module_type" to quizType.analyticsName,
            )
        )

        if (!isCorrect) {
            vibratorManager.vibrateWrong()
            val screen = TranslationQuizScreen(
                quizType = quizType,
                vocabularyItem = fragment.vocabularyItem,
                withMistakes = true
            )
            // The same screen is not queued twice in a row
            if (screensQueue.isEmpty() || screensQueue.last() != screen) {
                screensQueue.offer(screen)
            }
            repeatsCount++
            val exerciseType = if (quizType == TranslationQuizType.TARGET_TO_SOURCE) {
                ExerciseType.TargetToSource
            } else {
                ExerciseType.SourceToTarget
            }
            // If mistakesByItems has no entry for the word, nothing is added.
            mistakesByItems[fragment.vocabularyItem]?.add(exerciseType)
            if (!fragment.isFailedLoad) {
                itemsWithMistakes += fragment.vocabularyItem
            }
            items[position] = VocabularyItemUiWrapper(
                fragment.adapterItems[position].item,
                TextCellView.State.ERROR
            )
        } else {
            vibratorManager.vibrateCorrect()
            recordAnswer(fragment.quizType, fragment.vocabularyItem)
            items[position] = VocabularyItemUiWrapper(
                fragment.adapterItems[position].item,
                TextCellView.State.CORRECT
            )
        }
    }

    fragment.adapter.submitList(items)
    delay(500L)

    // If the view was destroyed during the pause, the function stops here and touches no more
    // views.
    if (fragment.view == null) return
    // submitList skips a list it already holds, so a fresh copy is passed, which clears the
    // highlight.
    fragment.adapter.submitList(fragment.adapterItems.toMutableList())

    // After a wrong answer with a normal load, the same screen stays so the user can tap again.
    if (isCorrect || fragment.isFailedLoad) {
        fragment.viewModel.showNextScreen()
    }

    fragment.binding.rvQuiz.isClickable = true
}
