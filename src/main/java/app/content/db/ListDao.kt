/*
 * An abstract BaseDao for ContentDetail that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.ContentDetail

abstract class ListDao : BaseDao<ContentDetail>()
