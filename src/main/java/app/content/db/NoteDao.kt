/*
 * An abstract BaseDao for ReadingHistory that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.ReadingHistory

abstract class NoteDao : BaseDao<ReadingHistory>()
