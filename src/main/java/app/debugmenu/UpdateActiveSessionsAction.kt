/*
 * Passes the given session count to updateActiveSessionsAmountInteractor inside a coroutine and
 * fires updateSessionsEvent only after that call returns.
 */
package app.debugmenu

import learn.english.lango.presentation.debug_menu.DebugMenuInitializer

internal class UpdateActiveSessionsAction(
    private val initializer: DebugMenuInitializer
) : Function1<Int, Unit> {

    override fun invoke(sessions: Int) {
        with(initializer.viewModel) {
            runCoroutine {
                updateActiveSessionsAmountInteractor(sessions)
                updateSessionsEvent.l(Unit)
            }
        }
    }
}
