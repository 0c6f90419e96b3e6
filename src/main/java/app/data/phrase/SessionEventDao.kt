/*
 * An abstract BaseDao for WordEntity that adds no members of its own.
 */
package app.data.phrase

import app.data.dao.BaseDao
import app.vocabulary.entity.WordEntity

abstract class SessionEventDao : BaseDao<WordEntity>()
