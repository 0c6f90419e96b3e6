/*
 * Reads the exercises of a fixed lesson from the courses database source and returns them typed
 * only as Any.
 */
package app.domain.interactors

class LessonExercisesProgressContinuation(
    private val coursesHolder: CoursesRepositoryHolder3,
    private val lessonId: Int
) {
    suspend fun invokeSuspend(): Any {
        return coursesHolder.coursesRepository.databaseDataSource.getLessonExercises(lessonId)
    }
}
