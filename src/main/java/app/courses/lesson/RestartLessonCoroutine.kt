/*
 * Restarts the current lesson. It selects the lesson's course and lesson, clears progress on its
 * exercises, then waits for the exercises and queues them from the first.
 */
package app.courses.lesson

class RestartLessonCoroutine(private val viewModel: LessonRootViewModel) {
    suspend operator fun invoke() {
        viewModel.selectCourseAndLessonByLessonId.selectCourseAndLesson(viewModel.lessonId)
        // Progress is cleared before the exercises are fetched and queued.
        viewModel.resetProgressForLessonExercises.resetProgressForLessonExercises(viewModel.lessonId)
        val exercises = viewModel.getOrWaitForExercises()
        viewModel.setupExercisesQueueAndStartLesson(exercises)
    }
}
