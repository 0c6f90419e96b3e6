/*
 * Particle size in dp plus a mass, which must be nonzero.
 */
package konfetti.model

data class Size(
    val sizeInDp: Int,
    val mass: Float = 5f
) {
    init {
        require(mass != 0f) { "mass=$mass must be != 0" }
    }
}
