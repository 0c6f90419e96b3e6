/*
 * An abstract BaseDao for CourseProgressEntity that adds a projection list read, a Flow of an Int
 * count and a per-id flag that may be null.
 */
package app.course.dao

import app.data.dao.BaseDao
import app.data.model.progress.CourseProgressWithLessonProgressProjection
import app.data.entity.progress.CourseProgressEntity
import kotlinx.coroutines.flow.Flow

abstract class ActivityStatsDao : BaseDao<CourseProgressEntity>() {

    abstract fun loadCategories(): List<CourseProgressWithLessonProgressProjection>

    abstract fun countItems(): Flow<Int>

    abstract fun getFlag(id: Int): Boolean?
}
