/*
 * Reports an early_finish event with the lesson timer's start time, then stops the timer.
 */
package app.courses.lesson

class TrackLessonFinishCoroutine(private val viewModel: LessonRootViewModel) {
    suspend operator fun invoke() {
        // The start time is read before stop() runs.
        viewModel.trackFinishEvent("early_finish", viewModel.lessonTimer.startTime)
        viewModel.lessonTimer.stop()
    }
}
