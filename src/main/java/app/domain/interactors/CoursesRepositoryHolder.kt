/*
 * Suspending lookup of course data for one lesson id.
 */
package app.domain.interactors

class CoursesRepositoryHolder(val coursesRepository: app.data.repository.CoursesRepository) {

    suspend operator fun invoke(lessonId: Int) = coursesRepository.getCourseDataByLessonId(lessonId)
}
