/*
 * Keeps the set of picked weekdays and republishes the day list with selected flags on request.
 * The days come from the provider once at construction and are wrapped on a background dispatcher.
 */
package app.onboarding.weekdays

import androidx.lifecycle.MutableLiveData
import app.domain.interactors.LessonWeekdaysProvider
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import base.utils.SelectionMapper
import base.utils.SelectionUiWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.DayOfWeek as a

class WeekdaysViewModel(
    private val selectionDataMapper: SelectionMapper,
    val analyticsManager: AnalyticsManager,
    getItems: LessonWeekdaysProvider
) : BaseViewModel() {

    /**
     * Callers change this set directly; the list on screen reflects the changes only after
     * updateItems or updateItemsData runs.
     */
    val selectedWeekdays: MutableSet<a> = mutableSetOf()
    val weekdays = getItems()

    val itemsLiveData = MutableLiveData<List<SelectionUiWrapper<a>>>()

    init {
        updateItemsData()
    }

    fun updateItemsData() = launch {
        val data = withContext(Dispatchers.Default) {
            selectionDataMapper.toSelectionWrappers(weekdays) {
                selectedWeekdays.contains(it)
            }
        }
        itemsLiveData.value = data
    }

    /**
     * Same as updateItemsData and returns whatever it returns.
     */
    fun updateItems() = updateItemsData()

}
