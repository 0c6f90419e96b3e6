package app.onboarding.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.ui.fragment.BaseViewModel

class NameInputViewModel(
    val analyticsManager: AnalyticsManager,
):BaseViewModel() {
    private val nameValidState = MutableLiveData(false)
    val nameValid:LiveData<Boolean> = nameValidState

    private val nextEnabledState = MutableLiveData(false)
    val nextEnabled : LiveData<Boolean> = nextEnabledState

    /** Whether the name is valid (Continue is enabled): [nameValid] under the name the name screen reads. */
    val nameValidationState: LiveData<Boolean> get() = nameValid

    /** Whether a typed name is invalid (its error shows): [nextEnabled] under the name the name screen reads. */
    val titleEnabled: LiveData<Boolean> get() = nextEnabled

    fun onNameChanged(name: String) {
        // Valid names have a non-blank character and at most 20 characters: "  " fails, "Ann"
        // passes.
        val valid = name.isNotBlank() && name.length <= 20
        nameValidState.value = valid
        nextEnabledState.value = !(name.isEmpty() || valid)
    }
}
