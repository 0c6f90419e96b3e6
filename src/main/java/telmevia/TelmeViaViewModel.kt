package telmevia

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.content.model.LessonWithData
import app.domain.interactors.CourseRepositoryHolder
import app.lesson.preview.TelmeViaUiWrapper
import app.ui.fragment.BaseViewModel
import c0.a.q0_2
import k0.l.a.f.b.b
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
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<TelmeViaUiWrapper>) {
            // Each lesson is mapped inside collect before it is emitted, so ui states reach the
            // collector in the same order as the source lessons.
            sectionsFlow.collect { model -> collector.emit(lessonToTelmeViaUiMapper.toUiState(model)) }
        }
    }

    val sectionsState = MutableLiveData<TelmeViaUiWrapper>()

    /**
     * sectionsState is fed for this one lessonId, fixed at construction. Every new emission of
     * that lesson is mapped again and replaces the previous state.
     */
    init {
        val lessonStream = b.t1(
            getLessonWithDataUpdatableInteractor.coursesRepository.lessonsSource.observeLessonWithData(lessonId),
            q0_2.a
        )
        subscribeToFlow(sectionsState, MappedSectionFlow(lessonStream))
    }
}
