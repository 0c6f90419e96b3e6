package app.onboarding.selection

import androidx.lifecycle.MutableLiveData
import app.content.model.LearningGoalsGrades
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager

class SelectionViewModel(
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Stays null until a step is chosen. stepLiveData holds no value until set.
     */
    var selectedStep: LearningGoalsGrades? = null
    val stepLiveData = MutableLiveData<LearningGoalsGrades>()

}
