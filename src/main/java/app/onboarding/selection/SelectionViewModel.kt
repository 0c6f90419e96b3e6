/*
 * Stores the learning-goal grade chosen during onboarding. selectedGrades is another name for
 * selectedStep, so both read and write one value, and neither of them updates stepLiveData.
 */
package app.onboarding.selection

import androidx.lifecycle.MutableLiveData
import app.content.model.LearningGoalsGrades
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager

class SelectionViewModel(
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    var selectedStep: LearningGoalsGrades? = null
    val stepLiveData = MutableLiveData<LearningGoalsGrades>()

    /** The language domains screen's name for [selectedStep]. */
    var selectedGrades: LearningGoalsGrades?
        get() = selectedStep
        set(value) { selectedStep = value }

}
