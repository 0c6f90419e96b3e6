/*
 * Holds three immutable settings, each defaulting to zero or false.
 */
package app.pulse.di.options

class PulseOptions(
    val duration: Int = 0,
    val repeat: Boolean = false,
    val autoStart: Boolean = false
)
