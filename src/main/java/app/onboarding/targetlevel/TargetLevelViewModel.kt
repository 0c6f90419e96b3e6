/*
 * Wraps every `TargetLevel` for display and publishes the list through `levelItems`, marking the
 * entry equal to `selectedLevel` as selected. A null `selectedLevel` marks none. Assigning
 * `selectedLevel` does not refresh the list, so `updateItemsData` must be called afterwards.
 */
package app.onboarding.targetlevel

import app.domain.interactors.TargetLevelsAction
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import base.utils.SelectionMapper
import base.utils.SelectionUiWrapper
import androidx.lifecycle.MutableLiveData as f0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.onboarding.TargetLevel

class TargetLevelViewModel(
    private val selectionMapper: SelectionMapper,
    private val analyticsManager: AnalyticsManager,
    getItems: TargetLevelsAction,
) : BaseViewModel() {

    /**
     * The list follows enum declaration order.
     */
    private val levels = TargetLevel.values().toList()
    var selectedLevel: TargetLevel? = null

    val levelItems = f0_2<List<SelectionUiWrapper<TargetLevel>>>()
    val analytics get() = analyticsManager

    init {
        updateItemsData()
    }

    fun updateItemsData() = runCoroutine {
        // The wrappers are built on the Default dispatcher.
        levelItems.value = withContext(Dispatchers.Default) {
            selectionMapper.toSelectionWrappers(levels) { it == selectedLevel }
        }
    }
}
