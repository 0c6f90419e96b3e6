/*
 * An abstract BaseDao for VocabularyWordEntity that adds no members of its own.
 */
package app.data.phrase

import app.data.dao.BaseDao
import app.vocabulary.entity.VocabularyWordEntity

abstract class SessionResultDao : BaseDao<VocabularyWordEntity>()
