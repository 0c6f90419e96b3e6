/*
 * An abstract BaseDao for DateEntry that adds no members of its own.
 */
package app.data.phrase

import app.data.dao.BaseDao
import app.vocabulary.entity.DateEntry

abstract class SessionNoteDao : BaseDao<DateEntry>()
