/*
 * Streams the user's progress toward the daily reading goal in minutes. Minutes read on the
 * current date and the goal in minutes are observed separately and merged with combine. Combine
 * emits only after both flows have produced a value, then again on every change of either.
 */
package app.domain.interactors

import app.data.repository.CurrentDateRepository
import app.data.repository.ExercisesRepository
import app.data.repository.UserRepository
import app.content.model.DailyGoal
import app.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetDailyGoalProgressInteractor(
    private val userRepository: UserRepository,
    private val exercisesRepository: ExercisesRepository,
    private val deviceRepository: CurrentDateRepository,
) : Supplier<Flow<DailyGoal>> {

    override fun invoke(): Flow<DailyGoal> {
        // Without stored data the progress falls back to 0 done out of 1
        val completed = deviceRepository.currentDateFlow()
            .flatMapLatest { date ->
                exercisesRepository.databaseDataSource.observeProgress(date)
            }
            .map { log -> log?.readingDuration?.toMinutes() ?: 0L }
        val total = userRepository.databaseDataSource.observeDailyGoal()
            .map { it?.toMinutes() ?: 1L }
        return combine(completed, total) { completedMinutes, goalMinutes ->
            DailyGoal(completedMinutes, goalMinutes)
        }.flowOn(Dispatchers.Default)
    }
}
