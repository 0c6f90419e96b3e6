/*
 * Keeps the onboarding motivation choices as selection wrappers and exposes them through
 * itemsData. The init block builds one unselected wrapper per Motivation value on the Default
 * dispatcher and publishes the list. selectItem then stores the choice and rebuilds the list so
 * that only the wrapper holding that motivation is marked selected.
 */
package app.onboarding.motivation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.content.model.Motivation
import app.domain.interactors.LessonLevelsProvider
import app.ui.fragment.BaseViewModel
import base.utils.SelectionMapper
import base.utils.SelectionUiWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MotivationViewModel(
    private val selectionDataMapper: SelectionMapper,
    val analyticsManager: AnalyticsManager,
    getItems: LessonLevelsProvider
) : BaseViewModel() {

    var selectedOption: Motivation? = null

    private val options = Motivation.values().toList()

    val _itemsData = MutableLiveData<List<SelectionUiWrapper<Motivation>>>()
    val itemsData: LiveData<List<SelectionUiWrapper<Motivation>>> get() = _itemsData

    /** Marks [motivation] as the chosen row. */
    fun selectItem(motivation: Motivation) {
        selectedOption = motivation
        updateItemsData()
    }

    init {
        getItems.obRepository!!
        runCoroutine {

            // The always-false predicate starts every option unselected.
            val items = withContext(Dispatchers.Default) {selectionDataMapper.toSelectionWrappers(options) { false } }
            _itemsData.value = items.toList()
        }
    }

    private fun updateItemsData(){
        runCoroutine {
            // Before the first list is published there is nothing to rebuild, so the call only
            // records selectedOption.
            val lst = _itemsData.value ?:return@runCoroutine
            // Every wrapper is rebuilt, so choosing B after A yields A false and B true.
            val newValue = lst.map { value ->
                SelectionUiWrapper(value.value, value.value === selectedOption)
            }
            _itemsData.value = newValue
        }
    }
}
