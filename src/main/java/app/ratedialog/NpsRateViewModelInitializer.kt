/*
 * Supplies a PulseController by resolving it through Koin's get on the given component, for use as
 * a lazy initializer.
 */
package app.ratedialog

import android.content.ComponentCallbacks
import app.pulse.control.PulseController
import org.koin.android.ext.android.get

class NpsRateViewModelInitializer<ComponentCallbacksT : ComponentCallbacks>(
    private val callbacks: ComponentCallbacksT
) : (() -> PulseController) {
    override fun invoke(): PulseController =
        callbacks.get()
}
