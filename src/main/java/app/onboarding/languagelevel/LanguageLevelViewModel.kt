/*
 * Keeps the single chosen language level, which is null until set, and publishes every level as a
 * wrapper flagged when it equals that choice. The list is built on Dispatchers.Default and
 * assigned to the LiveData inside runCoroutine. Setting selectedLevel alone publishes nothing; a
 * caller must then call updateItemsData or updateItems.
 */
package app.onboarding.languagelevel

import androidx.lifecycle.MutableLiveData
import app.content.model.LanguageLevel
import app.domain.interactors.ObEnumWValuesProvider
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import base.utils.SelectionMapper
import base.utils.SelectionUiWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageLevelViewModel(
    private val selectionDataMapper: SelectionMapper,
    private val analyticsManager: AnalyticsManager,
    getItems: ObEnumWValuesProvider
) : BaseViewModel() {

    var selectedLevel: LanguageLevel? = null
    val levels = LanguageLevel.values().toList()
    val levelsLiveData = MutableLiveData<List<SelectionUiWrapper<LanguageLevel>>>()
    val analytics get() = analyticsManager

    private suspend fun getItemsData(): List<SelectionUiWrapper<LanguageLevel>> = withContext(Dispatchers.Default) {
        // While selectedLevel is null, no level is flagged.
        selectionDataMapper.toSelectionWrappers(levels) { it == selectedLevel }
    }

    init {
       updateItemsData()
    }

    fun updateItemsData() = runCoroutine { levelsLiveData.value = getItemsData() }

    fun updateItems() = updateItemsData()
}
