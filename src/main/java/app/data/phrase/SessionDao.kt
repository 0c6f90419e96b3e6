/*
 * An abstract BaseDao for PhraseEntity that adds no members of its own.
 */
package app.data.phrase

import app.data.dao.BaseDao
import app.vocabulary.entity.PhraseEntity

abstract class SessionDao : BaseDao<PhraseEntity>()
