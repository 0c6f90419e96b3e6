/*
 * An abstract BaseDao for ChapterTranslationParagraphEntity that adds a delete and a list read,
 * both keyed by chapter id.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.ChapterTranslationParagraphEntity

abstract class ProgressDao : BaseDao<ChapterTranslationParagraphEntity>() {

    abstract fun deleteByChapterId(id: Int)

    abstract fun getByChapterId(id: Int): List<ChapterTranslationParagraphEntity>
}
