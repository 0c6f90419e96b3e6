/*
 * Immutable pair holding an integer level and its matching score.
 */
package app.data.entity.translation

class LevelScore (
    @JvmField val level: Int,
    @JvmField val score: Int
)
