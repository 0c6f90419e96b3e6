/*
 * Holds every language aspect and the set the user has picked, and publishes them as selection
 * wrappers for the list. The LiveData is filled once at construction from the empty set, so every
 * aspect starts unselected.
 */
package app.onboarding.languageaspect

import androidx.lifecycle.MutableLiveData
import app.content.model.LanguageAspect
import app.domain.interactors.ObEnumCValuesProvider
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import base.utils.SelectionMapper
import base.utils.SelectionUiWrapper

class LanguageAspectViewModel(
    private val selectionDataMapper: SelectionMapper,
    val analyticsManager: AnalyticsManager,
    getLanguageAspectsInteractor: ObEnumCValuesProvider
) : BaseViewModel() {

    val languages = LanguageAspect.values().toList()
    val selectedLanguages = mutableSetOf<LanguageAspect>()
    val languagesLiveData = MutableLiveData<List<SelectionUiWrapper<LanguageAspect>>>()
    val selectionMapper get() = selectionDataMapper
    val languageAspects get() = languages

    private fun getItemsData(selectedSubjects: MutableSet<LanguageAspect>): List<SelectionUiWrapper<LanguageAspect>> =
        selectionDataMapper.toSelectionWrappers(languages) { selectedSubjects.contains(it) }

    init {
        // Init blocks and property initializers run in declaration order. Placed above the
        // properties, this would read lists that are still null.
        languagesLiveData.value = getItemsData(selectedLanguages)
    }
}
