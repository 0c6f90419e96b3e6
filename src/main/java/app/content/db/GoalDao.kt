/*
 * An abstract data-access class for ContentEntity on top of BaseDao. It reads ContentWithTags for
 * one id or for all rows, either once or as a Flow. Progress and flag getters are paired with
 * setters, and batch delete and update methods take lists of ids.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.model.progress.ContentWithTags
import app.data.entity.join.ContentEntity
import learn.english.lango.data.view.WordWithFormsView
import kotlinx.coroutines.flow.Flow

abstract class GoalDao : BaseDao<ContentEntity>() {

    abstract fun reset()

    abstract fun deleteIds(ids: List<Int>)

    abstract fun getContent(id: Int): ContentWithTags

    abstract fun observeContent(id: Int): Flow<ContentWithTags>

    abstract fun getProgress(id: Int): Float

    abstract fun getUnsyncedContent(): List<ContentWithTags>

    abstract fun observeAllContent(): Flow<List<ContentWithTags>>

    abstract fun getWordsWithForms(id: Int): List<WordWithFormsView>

    abstract fun isFlagged(id: Int): Boolean

    abstract fun updateIds(ids: List<Int>)

    abstract fun setFlagged(id: Int, flagged: Boolean)

    abstract fun setProgress(id: Int, progress: Float)
}
