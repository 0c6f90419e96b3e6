package app.courses.lesson

import app.lesson.exercise.Story
import app.lesson.exercise.StoryIntro

class ResumeLessonCoroutine(private val viewModel: LessonRootViewModel) {
    suspend operator fun invoke() {
        viewModel.selectCourseAndLessonByLessonId.selectCourseAndLesson(viewModel.lessonId)
        val exercises = viewModel.getOrWaitForExercises()
        // Ids missing from pendingAnswers count as not passed, so skipping stops at them.
        val pendingAnswers = viewModel.pendingAnswers
        // Skip the leading exercises that were already passed
        val filteredExercises = exercises.dropWhile { pendingAnswers[it.id] == true }.toMutableList()

        // A story is resumed together with the intro that precedes it
        if (filteredExercises.last() is Story) {
            // getOrNull gives null when the story is first, so no intro is added.
            val prev = exercises.getOrNull(exercises.indexOf(filteredExercises.last()) - 1)
            if (prev is StoryIntro) {
                // The intro goes to the front of the queue.
                filteredExercises.add(0, prev)
            }
        }
        viewModel.setupExercisesQueueAndStartLesson(filteredExercises)
    }
}
