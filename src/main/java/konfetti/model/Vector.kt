/*
 * Mutable 2D vector; addScaled adds v times s in place.
 */
package konfetti.model

data class Vector(
    var x: Float = 0f,
    var y: Float = 0f
) {

    fun addScaled(v: Vector, s: Float) {
        x += v.x * s
        y += v.y * s
    }
}
