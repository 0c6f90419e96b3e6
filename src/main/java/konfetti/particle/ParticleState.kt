/*
 * Mutable particle x and y position paired with a Random source.
 */
package konfetti.particle

import java.util.Random

class ParticleState(val random: Random) {

    var x = 0f
    var y = 0f
}
