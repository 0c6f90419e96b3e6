/*
 * Turns a course id into a live stream of that course's data, maps each update to a
 * CourseUIWrapper and publishes it as loading, empty, success or error states through LiveData. An
 * id enters through loadData, which emits it into courseIdFlow. The pipeline built in init then
 * switches to that course's stream, logs a screen-load event when the course changes, and maps and
 * publishes each update. The pipeline is launched before init calls loadData, because the shared
 * flow keeps no replay and an id emitted with no collector is dropped.
 */
package app.home.courses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.analytics.toAnalyticsName
import app.content.model.CourseStatus
import app.courses.ui.CourseUIWrapper
import app.data.repository.CourseDataUpdateCoroutine
import app.domain.interactors.CourseCatalogProvider
import app.domain.interactors.CourseCountProvider
import app.domain.interactors.CoursesResetProvider
import app.domain.interactors.GetCourseByIdUpdatableInteractor
import app.domain.interactors.GetCourseByIdUpdatableInteractor2
import app.lesson.mapping.TelmeViaMapper
import app.ui.fragment.BaseViewModel
import base.utils.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class MainCourseViewModel(
    private val courseWithDataToUiMapper: TelmeViaMapper,
    private val getCourseById: GetCourseByIdUpdatableInteractor2,
    private val getSelectedCourseId: CourseCountProvider,
    val inDevNotifyPressed: CoursesResetProvider,
    val analytics: AnalyticsManager,
    wasInDevCourseNotifyBtnPressed: CourseCatalogProvider
) : BaseViewModel() {

    /**
     * Cached course id: null until the first loadData fills it from getSelectedCourseId, after
     * which loadData reuses it unless currentCourseId replaces it.
     */
    private var selectedCourseId: Int? = null
    /**
     * Analytics name of the course last logged, so repeated updates for the same course log
     * nothing more.
     */
    var lastCourseName: String? = null

    private val courseIdFlow = MutableSharedFlow<Int>()

    val uiStateLiveData = MutableLiveData<UiState<CourseUIWrapper>>()
    val uiState: LiveData<UiState<CourseUIWrapper>>
        get() = uiStateLiveData

    val selectedCourseLiveData = MutableLiveData<CourseUIWrapper>()
    val selectedCourse: LiveData<CourseUIWrapper>
        get() = selectedCourseLiveData

    val notifyButtonVisible = MutableLiveData<Boolean>()

    init {
        courseIdFlow
            .flatMapLatest {
                val updatableFlow = flow(CourseDataUpdateCoroutine(getCourseById.coursesRepository, it))
                // catch ends only this inner stream with UiState.Error; the outer flow keeps
                // waiting for further ids.
                GetCourseByIdUpdatableInteractor(updatableFlow, getCourseById)
                    .flowOn(Dispatchers.Default)
                    .catch { uiStateLiveData.value = UiState.Error }
            }
            .debounce(100)
            .distinctUntilChanged()
            .filterNotNull()
            .onEach {
                val selectedCourse = it.course.title.toAnalyticsName()
                val isInDev = it.course.status == CourseStatus.IN_DEVELOPMENT
                // Screen load is reported only once per selected course
                if (selectedCourse != lastCourseName) {
                    analytics.logEvent(
                        "t_crs_scr_load",
                        mapOf(
                            "selected_course" to selectedCourse,
                            "is_indev" to isInDev
                        )
                    )
                    lastCourseName = selectedCourse
                }
                val uiWrapper = withContext(Dispatchers.Default) { courseWithDataToUiMapper.mapPreview(it) }

                // selectedCourse changes only for a wrapper marked selected; otherwise it keeps
                // its last value while uiState still updates.
                if (uiWrapper.isSelected) {
                    selectedCourseLiveData.value = uiWrapper
                }
                // A course with no lessons shows as Empty rather than Success.
                uiStateLiveData.value = if (uiWrapper.lessons.isEmpty()) {
                    UiState.Empty
                } else {
                    UiState.Success(uiWrapper)
                }
            }
            .launchIn(scope)
        loadData()

        // The button shows only while the stored pressed flag is false, and the flag is read once
        // here.
        notifyButtonVisible.value = !wasInDevCourseNotifyBtnPressed.coursesRepository
            .prefsDataSource
            .isInDevCourseNotifyBtnPressed()
    }

    override fun handleError(coroutineContext: CoroutineContext, throwable: Throwable) {
        // postValue, unlike setting value, may be called from any thread.
        uiStateLiveData.postValue(UiState.Error)
        super.handleError(coroutineContext, throwable)
    }

    /**
     * Shows Loading, then emits the cached id, first reading it from the provider if none is
     * cached yet.
     */
    fun loadData() = runCoroutine {
        uiStateLiveData.value = UiState.Loading
        if (selectedCourseId == null) {
            // first() suspends until the provider emits, then stops collecting it.
            selectedCourseId = getSelectedCourseId().first()
        }
        courseIdFlow.emit(selectedCourseId!!)
    }

    /** The course shown: set when another course is chosen, so the next loadData loads that one. */
    var currentCourseId: Int?
        get() = selectedCourseId
        set(value) {
            selectedCourseId = value
        }

}
