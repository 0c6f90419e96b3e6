/*
 * Mutable per-particle settings with defaults: lifetime, fade-out, rotation, acceleration, start
 * delay and density-independent speed.
 */
package konfetti.model

data class ConfettiConfig(
    var fadeOut: Boolean = false,
    var timeToLive: Long = 2000,
    var rotate: Boolean = true,
    var accelerate: Boolean = true,
    var delay: Long = 0L,
    var speedDensityIndependent: Boolean = true
)
