/*
 * An abstract BaseDao for StartEnd that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.translation.StartEnd

abstract class PhraseDao : BaseDao<StartEnd>()
