/*
 * An abstract BaseDao for LessonSession that adds no members of its own.
 */
package app.course.dao

import app.data.dao.BaseDao
import app.data.entity.progress.LessonSession

abstract class TrendDao : BaseDao<LessonSession>()
