/*
 * Switches to the opposite API environment inside one coroutine, then updates environmentLiveData,
 * logs the user out and finally fires swapEnvironmentEvent. Because the steps run in sequence, the
 * event arrives only after all of them have finished.
 */
package app.debugmenu

import learn.english.lango.presentation.debug_menu.DebugMenuInitializer

internal class SwapEnvironmentAction(
    private val initializer: DebugMenuInitializer
) : Function0<Unit> {

    override fun invoke() {
        with(initializer.viewModel) {
            runCoroutine {
                val currentEnvironment = getCurrentEnvironment()
                val newEnvironment = currentEnvironment.oppositeEnvironment

                // Live data is set only after this call completes, so observers never see an
                // environment that was not applied.
                changeEnvironment(newEnvironment)
                environmentLiveData.l(newEnvironment)
                logoutUserInteractor.invoke()
                swapEnvironmentEvent.l(Unit)
            }
        }
    }
}
