/*
 * Room result type embedding one course row together with all LessonEntity rows whose courseId
 * equals that course's id.
 */
package app.data.model.progress

import androidx.room.Embedded
import androidx.room.Relation
import app.data.entity.progress.CourseEntity
import app.data.entity.progress.LessonEntity

data class CourseWithLessonsProjection(
		@JvmField @Embedded val course: CourseEntity,
		@Relation(
				parentColumn = "id",
				entityColumn = "courseId"
		)
		@JvmField val lessons: List<LessonEntity>
)
