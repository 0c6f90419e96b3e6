/*
 * An abstract data-access class for ContentInfo on top of BaseDao. Reads keyed by an Int id return
 * lists, counts and floats, and observeSections returns the same section type as a Flow. The batch
 * update and clear methods take lists of ids.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.model.progress.ChapterWithSection
import app.data.entity.join.ContentInfo
import learn.english.lango.data.view.WordWithFormsView
import kotlinx.coroutines.flow.Flow

abstract class CardDao : BaseDao<ContentInfo>() {

    abstract fun updateIds(ids: List<Int>)

    abstract fun getSections(id: Int): List<ChapterWithSection>

    abstract fun getProgressValues(id: Int): List<Float>

    abstract fun countCards(id: Int): Int

    abstract fun getProgress(id: Int): Float

    abstract fun getUnsyncedChapters(): List<ContentInfo>

    abstract fun observeSections(id: Int): Flow<List<ChapterWithSection>>

    abstract fun getWordsWithForms(id: Int): List<WordWithFormsView>

    abstract fun clearIds(ids: List<Int>)

    abstract fun setProgress(id: Int, progress: Float)
}
