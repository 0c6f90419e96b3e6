/*
 * Exposes an injected EmailValidator and two MutableLiveData holders, one carrying ValidationState
 * values and one carrying Unit events.
 */
package app.ratedialog

import androidx.lifecycle.MutableLiveData
import app.content.model.ValidationState
import app.domain.interactors.EmailValidator
import app.ui.fragment.BaseViewModel

internal class FeedbackViewModel(
    val emailValidator: EmailValidator
) : BaseViewModel() {

    val feedbackState = MutableLiveData<ValidationState>()
    val closeEvent = MutableLiveData<Unit>()
}
