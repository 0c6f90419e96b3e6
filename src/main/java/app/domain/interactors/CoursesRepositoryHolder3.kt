/*
 * Invoking the holder with a lesson id reads that lesson's exercises from the courses repository's
 * database source.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository

class CoursesRepositoryHolder3(val coursesRepository: CoursesRepository) {

    suspend operator fun invoke(lessonId: Int) =
        coursesRepository.databaseDataSource.getLessonExercises(lessonId)
}
