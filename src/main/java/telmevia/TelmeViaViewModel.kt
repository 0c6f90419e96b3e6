/*
 * Publishes one lesson's preview state as LiveData. In init it observes the lesson with its data
 * from the repository, reads that stream on Dispatchers.IO, and maps each emission through
 * TelmeViaUiMapper. subscribeToFlow then writes the results into sectionsState. Observation starts
 * as soon as the view model is built.
 */
package telmevia

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.content.model.LessonWithData
import app.domain.interactors.CourseRepositoryHolder
import app.lesson.preview.TelmeViaUiWrapper
import app.ui.fragment.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import telmevia.mapper.TelmeViaUiMapper

class TelmeViaViewModel(
    lessonId: Int,
    getLessonWithDataUpdatableInteractor: CourseRepositoryHolder,
    private val lessonToTelmeViaUiMapper: TelmeViaUiMapper,
    analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    // Maps every emitted lesson to its preview ui state
    private inner class MappedSectionFlow(
        private val sectionsFlow: Flow<LessonWithData>
    ) : Flow<TelmeViaUiWrapper> {
        /**
         * Each lesson is mapped and re-emitted in arrival order. flowOn sits upstream, so only the
         * repository query runs on IO, and the mapping runs in the collector's context.
         */
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<TelmeViaUiWrapper>) {
            sectionsFlow.collect { model -> collector.emit(lessonToTelmeViaUiMapper.toUiState(model)) }
        }
    }

    val sectionsState = MutableLiveData<TelmeViaUiWrapper>()

    init {
        val lessonStream = flowOnDispatcher(
            getLessonWithDataUpdatableInteractor.coursesRepository.lessonsSource.observeLessonWithData(lessonId),
            Dispatchers.IO
        )
        subscribeToFlow(sectionsState, MappedSectionFlow(lessonStream))
    }
}

/** The lesson stream read on the given dispatcher. */
private fun <T> flowOnDispatcher(flow: Flow<T>, dispatcher: kotlinx.coroutines.CoroutineDispatcher): Flow<T> =
    flow.flowOn(dispatcher)
