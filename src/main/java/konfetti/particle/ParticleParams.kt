/*
 * Mutable holder of time, speed, spread, scale and damping values sharing one Random.
 */
package konfetti.particle

import java.util.Random

class ParticleParams(val random: Random) {

    var time = 0.0
    var timeLimit: Double? = null
    var speed = 0f
    var speedLimit: Float? = null
    var spread = -1f
    var scale = 1f
    var damping = 0.2f
}
