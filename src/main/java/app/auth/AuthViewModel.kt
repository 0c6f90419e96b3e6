/*
 * Holds the auth flow's entry point and one navigation event stream, and runs the screen-shown
 * interactor once per view model instance.
 */
package app.auth

import app.auth.form.NavigationTarget
import app.domain.interactors.AuthScreenWasShownInteractor
import app.ui.fragment.BaseViewModel
import base.utils.ConsumableLiveData
import learn.english.lango.domain.model.AuthEntryPoint

internal class AuthViewModel(
    val entryPoint: AuthEntryPoint,
    private val authScreenWasShown: AuthScreenWasShownInteractor,
) : BaseViewModel() {

    val events = ConsumableLiveData<NavigationTarget>()
    /**
     * Both getters return the same events object.
     */
    val navigation get() = events
    val navigationEvent get() = events

    init {
        runCoroutine {
            authScreenWasShown()
        }
    }
}
