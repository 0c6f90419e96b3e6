/*
 * Tells whether a weekday is among the stored user's lesson weekdays, looking the user up on the
 * Default dispatcher.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.DayOfWeek

class IsLessonDayInteractor(
    private val userRepository: UserRepository,
) {

    suspend operator fun invoke(lessonDay: DayOfWeek): Boolean = withContext(Dispatchers.Default) {
        // A missing user or null lessonWeekdays both yield false.
        userRepository.databaseDataSource.findUser()?.lessonWeekdays?.contains(lessonDay) ?: false
    }

    /**
     * Named alias for invoke.
     */
    suspend fun isLessonDay(lessonDay: DayOfWeek): Boolean = invoke(lessonDay)
}
