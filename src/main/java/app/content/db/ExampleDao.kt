/*
 * An abstract BaseDao for LevelScore that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.translation.LevelScore

abstract class ExampleDao : BaseDao<LevelScore>()
