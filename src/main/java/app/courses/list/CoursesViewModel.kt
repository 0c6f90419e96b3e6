package app.courses.list

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.content.model.CourseWithData
import app.courses.ui.CourseUIWrapper
import app.domain.interactors.GetCoursesInteractor
import app.lesson.mapping.TelmeViaMapper
import app.ui.fragment.BaseViewModel
import app.util.labelformat.mapToString
import app.util.mapSuspend
import base.utils.UiState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.utils.exceptions.ContentLoadingException

/**
 * [ViewModel] of the course list. Maps the [CourseWithData] items provided by the
 * [GetCoursesInteractor] to [CourseUIWrapper] items and exposes them as [UiState].
 */
class CoursesViewModel(
    val analyticsManager: AnalyticsManager,
    courseWithDataToUiMapper: TelmeViaMapper,
    getCoursesInteractor: GetCoursesInteractor
) : BaseViewModel() {

    // Incorporate the ViewState of the list
    private val _state = MutableLiveData<UiState<List<CourseUIWrapper>>>(UiState.Loading)
        .apply { value = UiState.Loading }
    val state
        get() = _state

    /**
     * The order is interactor, then mapping to CourseUIWrapper, then the analytics log, then
     * UiState.Success written into _state. Each upstream list passes through every stage.
     */
    init {
        // Collect the mapped courses into the state
        collectInto(
            _state,
            SelectedCourseFlow(
                CourseMappingFlow(
                    getCoursesInteractor(), courseWithDataToUiMapper
                ),
                this
            )
        )
    }

    /**
     * A [ContentLoadingException] shows the empty state, any other error is handled by the
     * base view model.
     */
    override fun handleError(coroutineContext: CoroutineContext, throwable: Throwable) {
        // postValue is used so the Empty state can be set from a background thread. Other errors
        // leave the current state to the base handler.
        when (throwable) {
            is ContentLoadingException -> _state.postValue(UiState.Empty)
            else -> {
                super.handleError(coroutineContext, throwable)
            }
        }
    }

    /**
     * [Flow] which maps every list of [CourseWithData] to a list of [CourseUIWrapper]
     * with the [courseWithDataToUiMapper].
     */
    @OptIn(InternalCoroutinesApi::class)
    private class CourseMappingFlow(
        private val courseWithDataFlowList: Flow<List<CourseWithData>>,
        private val courseWithDataToUiMapper: TelmeViaMapper
    ) : Flow<List<CourseUIWrapper>> {
        override suspend fun collect(collector: FlowCollector<List<CourseUIWrapper>>) =
            courseWithDataFlowList.collect(CourseMappingCollector(collector, this))

        /**
         * Maps each received list of [CourseWithData] and passes the result on to [collector].
         */
        private class CourseMappingCollector(
            private val collector: FlowCollector<List<CourseUIWrapper>>,
            private val courseMappingFlow: CourseMappingFlow
        ) : FlowCollector<List<CourseWithData>> {
            // Each list is mapped in full before being emitted. Because emit suspends, a new
            // upstream list waits until the previous one is delivered.
            override suspend fun emit(listOfCoursesAsUiCourses: List<CourseWithData>) {
                val transformedList =
                    courseMappingFlow.courseWithDataToUiMapper.mapSuspend(listOfCoursesAsUiCourses)
                return collector.emit(transformedList)
            }
        }
    }

    /**
     * [Flow] which logs the screen load event with the selected course and wraps every list
     * of [CourseUIWrapper] in [UiState.Success].
     */
    @OptIn(InternalCoroutinesApi::class)
    private class SelectedCourseFlow(
        private val courseUiWrapperFlowList: Flow<List<CourseUIWrapper>>,
        private val viewModel: CoursesViewModel
    ) : Flow<UiState.Success<List<CourseUIWrapper>>> {
        override suspend fun collect(
            collector: FlowCollector<UiState.Success<List<CourseUIWrapper>>>
        ) = courseUiWrapperFlowList.collect(SelectedCourseCollector(collector, this))

        private class SelectedCourseCollector(
            private val collector: FlowCollector<UiState.Success<List<CourseUIWrapper>>>,
            private val selectedCourseFlow: SelectedCourseFlow
        ) : FlowCollector<List<CourseUIWrapper>> {
            // The load event is logged once for every emitted list, including repeated emissions,
            // before the list reaches the state. selected_course is null when no course is
            // selected.
            override suspend fun emit(mappedList: List<CourseUIWrapper>) {
                // Title of the selected course, or null when no course is selected
                val logParameters = mapOf(
                    "selected_course" to mappedList.firstOrNull(CourseUIWrapper::isSelected)
                        ?.course?.title?.mapToString()
                )
                selectedCourseFlow.viewModel.analyticsManager
                    .logEvent("t_crs_course_list_scr_load", logParameters)
                return collector.emit(UiState.Success(mappedList))
            }
        }
    }
}
