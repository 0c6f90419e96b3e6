/*
 * The lesson id is fixed at construction, so each getExercises call queries the repository again
 * for that same lesson; if the lesson has no exercises, or none of them is supported, the result
 * is an empty list.
 */
package app.domain.interactors

import app.content.model.LessonSection2
import app.lesson.exercise.ExerciseBase

/**
 * Retrieve exercises from lesson and filter out unsupported ones.
 */
class LessonExercisesFilter constructor(
    private val parent: CoursesRepositoryHolder2,
    private val lessonId: Int,
) {

    suspend fun getExercises(): List<ExerciseBase> {
        return parent.coursesRepository.getLessonExercises(lessonId)
            .filter { exercise ->
                exercise.sectionType in LessonSection2.supportedSections
            }
    }
}
