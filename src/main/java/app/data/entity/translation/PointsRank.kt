package app.data.entity.translation

/**
 * No range is enforced on points or rank, and equality is by reference.
 */
class PointsRank (
    val points: Int,
    val rank: Int
)
