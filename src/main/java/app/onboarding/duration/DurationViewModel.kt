/*
 * Builds the selectable duration list: the durations fetched once at construction are wrapped off
 * the main thread with a selected flag and published through itemsLiveData.
 */
package app.onboarding.duration

import androidx.lifecycle.MutableLiveData
import app.domain.interactors.ProgressStepsProvider
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import base.utils.SelectionMapper
import base.utils.SelectionUiWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Duration as b

class DurationViewModel(
    private val selectionDataMapper: SelectionMapper,
    val analyticsManager: AnalyticsManager,
    getItems: ProgressStepsProvider
) : BaseViewModel() {

    /**
     * Null matches no entry, so the first publish shows nothing selected; set it, then call
     * updateItemsData to refresh the list.
     */
    var selectedDuration: b? = null

    val durations = getItems()
    val itemsLiveData = MutableLiveData<List<SelectionUiWrapper<b>>>()

    init {
        updateItemsData()
    }

    fun updateItemsData() = launch {
        val data = withContext(Dispatchers.Default) {
            selectionDataMapper.toSelectionWrappers(durations) {
                selectedDuration == it
            }
        }
        // Assigned after withContext returns, back on the context the coroutine was launched in.
        itemsLiveData.value = data
    }

}
