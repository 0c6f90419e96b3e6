/*
 * Supplies a stream of course lists from the courses repository and rewrites each emitted list so
 * that premium users see no course as paid. flowOn moves both the upstream collection and the map
 * step onto the Default dispatcher. The premium flag is queried again for every emission.
 */
package app.domain.interactors

import app.util.function.Supplier
import app.content.model.CourseWithData
import app.data.repository.CoursesRepository
import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetCoursesInteractor(
    private val coursesRepository: CoursesRepository,
    private val userRepository: UserRepository
) : Supplier<Flow<List<CourseWithData>>> {

    override operator fun invoke(): Flow<List<CourseWithData>> {
        return coursesRepository.getCourses().map {
            it.mapContentWithUserStatus()
        }.flowOn(Dispatchers.Default)
    }

    suspend fun List<CourseWithData>.mapContentWithUserStatus(): List<CourseWithData> {
        // when the user's flag is set, no course stays marked as paid
        return if (!userRepository.databaseDataSource.isUserPremium()) {
            // Non-premium users get the emitted list unchanged.
            this
        } else {
            this.map {
                // Both the wrapper and its nested course are copied, so every other field keeps
                // its value.
                it.copy(course = it.course.copy(isPaid = false))
            }
        }
    }
}
