/*
 * An abstract BaseDao for Bookmark that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.Bookmark

abstract class TagDao : BaseDao<Bookmark>()
