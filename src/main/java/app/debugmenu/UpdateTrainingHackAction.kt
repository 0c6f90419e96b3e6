/*
 * Passes the enabled flag to changeTrainingHackState inside a coroutine. trainingHackStateLiveData
 * is not set here; it changes only when its subscribed flow emits.
 */
package app.debugmenu

import learn.english.lango.presentation.debug_menu.DebugMenuInitializer

internal class UpdateTrainingHackAction(
    private val initializer: DebugMenuInitializer
) : Function1<Boolean, Unit> {

    override fun invoke(isEnabled: Boolean) {
        with(initializer.viewModel) {
            runCoroutine {
                changeTrainingHackState(isEnabled)
            }
        }
    }
}
