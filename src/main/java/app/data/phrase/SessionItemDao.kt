/*
 * An abstract BaseDao for VocabularyPhraseEntity that adds no members of its own.
 */
package app.data.phrase

import app.data.dao.BaseDao
import app.vocabulary.entity.VocabularyPhraseEntity

abstract class SessionItemDao : BaseDao<VocabularyPhraseEntity>()
