/*
 * An abstract BaseDao for TranslationParagraphEntity that adds an id-keyed cache reset and an
 * entry list load.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.TranslationParagraphEntity

abstract class ScoreDao : BaseDao<TranslationParagraphEntity>() {

    abstract fun resetCache(id: Int)

    abstract fun loadEntries(id: Int): List<TranslationParagraphEntity>
}
