/*
 * Waits half a second, then marks the audition exercise as passed under the "audition" label,
 * using its answer phrase.
 */
package app.presentation.lesson.audition

import app.lesson.exercise.Audition
import app.lesson.exercise.ExerciseBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import learn.english.lango.presentation.courses.lesson.audition.AuditionFragment

class AuditionScreenDataCoroutine(
    private val fragment: AuditionFragment,
    private val question: ExerciseBase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        // The cast throws ClassCastException if the question is not an Audition.
        fragment.viewModel.setExerciseAsPassed((question as Audition).answerPhrase, "audition")
    }
}
