/*
 * A singleton function object that builds a new PulseViewModel on every call.
 */
package app.pulse.di

import app.pulse.di.options.PulseViewModel

object ViewModelFactory : () -> PulseViewModel {
    override fun invoke(): PulseViewModel = PulseViewModel()
}
