/*
 * Holds the onboarding native-language list. Construction orders the languages with the device's
 * current one first and preselected, then publishes them as selection wrappers through
 * languagesLiveData. Callers change selectedLanguage and call updateItemsData or refreshLanguages
 * to republish. The setter for the app language is reached through setSystemLanguageUseCase.
 */
package app.onboarding.nativelanguage

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.domain.interactors.DeviceHolder
import app.domain.interactors.GetSystemLanguageAction
import app.domain.interactors.SystemLanguageProvider
import app.ui.fragment.BaseViewModel
import base.utils.SelectionMapper
import base.utils.SelectionUiWrapper
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.SystemLanguage

class NativeLanguageViewModel(
	private val getCurrentSystemLanguage: GetSystemLanguageAction,
	private val setCurrentSystemLanguage: DeviceHolder,
	private val selectionDataMapper: SelectionMapper,
	val analyticsManager: AnalyticsManager,
	getItems: SystemLanguageProvider,
) : BaseViewModel() {

	/**
	 * Stays null when the current language is not among the offered ones, and then no wrapper is
	 * marked selected.
	 */
	var selectedLanguage: SystemLanguage? = null
	private val languages: MutableList<SystemLanguage> = SystemLanguage.all().toMutableList()
	val languagesLiveData = MutableLiveData<List<SelectionUiWrapper<SystemLanguage>>>()


	init {
		// Throws NullPointerException during construction if the provider has no repository.
		Objects.requireNonNull(getItems.repository)
		// The current language is preselected and moved to the top of the list
		getCurrentSystemLanguage().also {
			if (languages.contains(it)) {
				selectedLanguage = it
				// The language is removed before it is inserted at index 0, so it is not listed
				// twice; for example [A, B, C] with C current becomes [C, A, B].
				languages.remove(it)
				languages.add(0, it)
			}
		}

		updateItemsData()
	}

	fun updateItemsData() = runCoroutine {
		// The wrapping runs on Dispatchers.Default, and the LiveData is assigned only once the
		// list is finished, so observers always get one complete list.
		val data = withContext(Dispatchers.Default) {
			selectionDataMapper.toSelectionWrappers(
				data = languages,
				selectedPredicate = { it == selectedLanguage },
			)
		}
		languagesLiveData.value = data
	}

	fun refreshLanguages() = updateItemsData()

	/** Sets the app's language (saved in the preferences; the activity recreates in it). */
	val setSystemLanguageUseCase: DeviceHolder get() = setCurrentSystemLanguage
}
