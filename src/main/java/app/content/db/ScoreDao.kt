package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.TranslationParagraphEntity

/**
 * Adds two abstract queries to BaseDao, both keyed by a single Int id.
 */
abstract class ScoreDao : BaseDao<TranslationParagraphEntity>() {

    abstract fun resetScores(id: Int)

    abstract fun loadScores(id: Int): List<TranslationParagraphEntity>
}
