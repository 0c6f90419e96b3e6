/*
 * Speaks a translation task's text after a short delay, but only for target-to-source exercises.
 * The class wraps that call as a suspend block that takes a scope, and it ignores the scope.
 */
package app.courses.lesson.translate.quiz

import app.lesson.model.direction.TranslationDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import learn.english.lango.presentation.courses.lesson.translate.TranslationQuizFragment

internal suspend fun TranslationQuizFragment.speakTaskTextIfNeeded(taskText: String) {
    if (exerciseDirection == TranslationDirection.TargetToSource) {
        // A 300 ms wait comes before the speech command.
        delay(300L)
        viewModel.sendSpeechCommand(taskText, TranslationQuizFragment.screenName)
    }
}

/** The task text's speech as the block the screen launches in its view's scope. */
internal class SpeakTaskTextCoroutine(
    private val fragment: TranslationQuizFragment,
    private val taskText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.speakTaskTextIfNeeded(taskText)
}
