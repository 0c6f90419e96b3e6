/*
 * Starts the current lesson at a given section. It selects the course and lesson, waits for the
 * exercises, and queues them from that section onward.
 */
package app.courses.lesson

import app.content.model.LessonSection2

class StartFromSectionCoroutine(private val viewModel: LessonRootViewModel, private val section: LessonSection2) {
    suspend operator fun invoke() {
        viewModel.selectCourseAndLessonByLessonId.selectCourseAndLesson(viewModel.lessonId)
        val exercises = viewModel.getOrWaitForExercises()
        // dropWhile skips only leading exercises of other sections: A,A,B,A from B gives B,A. No
        // match gives an empty queue.
        viewModel.setupExercisesQueueAndStartLesson(exercises.dropWhile {
            it.sectionType != section
        })
    }
}
