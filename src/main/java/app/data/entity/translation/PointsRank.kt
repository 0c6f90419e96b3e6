/*
 * Immutable pair of integer points and rank, exposed as public Java fields.
 */
package app.data.entity.translation

class PointsRank (
    @JvmField val points: Int,
    @JvmField val rank: Int
)
