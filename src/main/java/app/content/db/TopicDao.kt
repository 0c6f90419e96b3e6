/*
 * An abstract BaseDao for PointsRank that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.translation.PointsRank

abstract class TopicDao : BaseDao<PointsRank>()
