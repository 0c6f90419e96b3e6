/*
 * Fetches exercise progress for the view model's lesson and records which exercises have passed.
 */
package app.courses.lesson

class ExercisesProgressLoader(
    private val viewModel: LessonRootViewModel
) {
    suspend operator fun invoke() {
        val progress = viewModel.getLessonExercisesProgress(viewModel.lessonId)
        // Replaces any earlier pending answers; toMap keeps the last entry when an id repeats.
        viewModel.pendingAnswers = progress.map { it.id to it.isPassed }.toMap()
    }
}
