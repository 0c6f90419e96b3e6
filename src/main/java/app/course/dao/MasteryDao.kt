/*
 * An abstract BaseDao for CourseEntity whose only suspend member is deleteByIds. It reads courses
 * as raw entities or as CourseWithDataView, either once by id or as Flows of one course or all of
 * them.
 */
package app.course.dao

import app.data.dao.BaseDao
import app.data.entity.progress.CourseEntity
import learn.english.lango.data.view.CourseWithDataView
import kotlinx.coroutines.flow.Flow

abstract class MasteryDao : BaseDao<CourseEntity>() {

    abstract suspend fun deleteByIds(ids: List<Int>)

    abstract fun getAll(): List<CourseEntity>

    abstract fun getCourse(id: Int): CourseWithDataView

    abstract fun observeCourse(id: Int): Flow<CourseWithDataView>

    abstract fun observeCourses(): Flow<List<CourseWithDataView>>
}
