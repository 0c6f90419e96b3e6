/*
 * An abstract BaseDao for CfiPosition that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.CfiPosition

abstract class ReviewDao : BaseDao<CfiPosition>()
