/*
 * An abstract BaseDao for LessonEntity in which refreshItems is the only suspend member. getDetail
 * and observeDetail return the same LessonWithDataView type, once or as a Flow.
 */
package app.course.dao

import app.data.dao.BaseDao
import app.data.entity.progress.LessonEntity
import learn.english.lango.data.view.LessonWithDataView
import kotlinx.coroutines.flow.Flow

abstract class HistoryDao : BaseDao<LessonEntity>() {

    abstract suspend fun refreshItems(ids: List<Int>)

    abstract fun getCount(id: Int): Int

    abstract fun getDetail(id: Int): LessonWithDataView

    abstract fun observeDetail(id: Int): Flow<LessonWithDataView>

    abstract fun loadItems(id: Int): List<LessonEntity>
}
