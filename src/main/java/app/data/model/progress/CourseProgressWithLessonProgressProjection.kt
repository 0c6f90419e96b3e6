/*
 * Room result type that embeds one course progress row and attaches every lesson progress row
 * whose courseId matches it, each loaded with its own exercises.
 */
package app.data.model.progress

import androidx.room.Embedded
import androidx.room.Relation
import app.data.entity.progress.CourseProgressEntity
import app.data.entity.progress.LessonProgressEntity

data class CourseProgressWithLessonProgressProjection(
		@JvmField @Embedded val courseProgress: CourseProgressEntity,
		@Relation(
				entity = LessonProgressEntity::class,
				parentColumn = "courseId",
				entityColumn = "courseId"
		)
		@JvmField val lessons: List<LessonProgressWithExerciseProgressProjection>
)
