/*
 * An abstract BaseDao for LessonProgressEntity that adds only a per-id level reset.
 */
package app.course.dao

import app.data.dao.BaseDao
import app.data.entity.progress.LessonProgressEntity

abstract class ForecastDao : BaseDao<LessonProgressEntity>() {

    abstract fun resetLevel(id: Int)
}
