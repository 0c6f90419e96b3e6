/*
 * Starts the current lesson from its beginning. It selects the course and lesson, waits for all
 * exercises, and queues every one.
 */
package app.courses.lesson

class StartLessonCoroutine(private val viewModel: LessonRootViewModel) {
    suspend operator fun invoke() {
        viewModel.selectCourseAndLessonByLessonId.selectCourseAndLesson(viewModel.lessonId)
        val exercises = viewModel.getOrWaitForExercises()
        viewModel.setupExercisesQueueAndStartLesson(exercises)
    }
}
