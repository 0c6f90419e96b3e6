package app.data.entity.translation

/**
 * No range is enforced on level or score, and equality is by reference.
 */
class LevelScore (
    val level: Int,
    val score: Int
)
