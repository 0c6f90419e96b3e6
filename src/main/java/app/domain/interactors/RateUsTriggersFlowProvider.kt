/*
 * Builds one flow of rate-us triggers by merging three sources: growth of the day's trained-words
 * count, changes to completed lesson ids, and reader-close events built on the course event
 * channel.
 */
package app.domain.interactors

import app.content.model.AnalyticsEvent
import app.content.model.DailyExerciseLog
import kotlinx.coroutines.flow.flow
import app.data.repository.CourseEventChannelHolder
import app.data.repository.CoursesRepository
import app.data.repository.CurrentDateRepository
import app.data.repository.ExercisesRepository
import app.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Объединение флоу событий для открытия поп-апа оценки приложения
 *
 */
class RateUsTriggersFlowProvider constructor(
  private val rateUsRepository: CourseEventChannelHolder,
  private val coursesRepository: CoursesRepository,
  private val deviceRepository: CurrentDateRepository,
  val exercisesRepository: ExercisesRepository
) : Supplier<Flow<AnalyticsEvent>> {
  override fun invoke(): Flow<AnalyticsEvent> {
    // flatMapLatest cancels the previous date's inner flow when the date changes; a null log
    // counts as 0. Example: counts 3, 3, 5 give 3 then 5 after distinctUntilChanged, 5 after
    // drop(1), so one trigger fires.
    val onceEveryDayDateFlow = deviceRepository.currentDateFlow()
      .flatMapLatest { flow<DailyExerciseLog?> { RateUsTriggersFlatMap(this@RateUsTriggersFlowProvider)(this, it) } }
      .map { trainedDaysCount ->
        trainedDaysCount?.wordsTrained ?: 0
      }
      .distinctUntilChanged()
      // The count held when Home opens is no completion: only later changes trigger.
      .drop(1)
      .filter { it > 0 }
      .buffer(1)
    // The first emitted id list is the state on subscription and is dropped, so only later changes
    // trigger; buffer(1) lets the database flow run one value ahead of a slow collector.
    val firstLessonCompletionDateFlow = coursesRepository.databaseDataSource.getCompletedLessonsIdsFlow()
      .distinctUntilChanged()
      .drop(1)
      .buffer(1)
    val readingProgressFlow = ReadingProgressThresholdFlow(
      flow = rateUsRepository.eventChannel
    )

    // The reader-close flow is layered on the threshold flow, so its events come from the course
    // event channel.
    val readerClosureFlow = ReaderCloseEventsFlow(
      flow = ReaderCloseFilterFlow(readingProgressFlow)
    )
    // merge collects all three sources concurrently and interleaves their events;
    // flowOn(Dispatchers.IO) moves that upstream work to IO while the collector keeps its own
    // context.
    return merge(
      RateUsTriggersFlowInteractor(onceEveryDayDateFlow),
      LessonCompletionTriggerFlow(firstLessonCompletionDateFlow),
      readerClosureFlow
    ).flowOn(Dispatchers.IO)
  }
}
