/*
 * Returns the course unchanged for non-premium users; for premium users it returns a copy with the
 * course and every lesson marked unpaid.
 */
package app.domain.interactors

import app.content.model.CourseWithData
import app.data.repository.CoursesRepository
import app.data.repository.UserRepository

class GetCourseByIdUpdatableInteractor2(
    val coursesRepository: CoursesRepository,
    private val userRepository: UserRepository
) {

    suspend fun mapContentWithUserStatus(course: CourseWithData?): CourseWithData? {
        val isPremium = userRepository.databaseDataSource.isUserPremium()
        if (!isPremium) {
            return course
        }
        // A null course gives null, and a null lesson list stays null in the copy.
        return course?.copy(course = course.course.copy(isPaid = false), lessons = course.lessons?.map {
            it.copy(isPaid = false)
        })
    }
}
