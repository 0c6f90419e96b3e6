/*
 * Room result type embedding one lesson progress row with every exercise progress row sharing its
 * lessonId; CourseProgressWithLessonProgressProjection nests one per lesson.
 */
package app.data.model.progress

import androidx.room.Embedded
import androidx.room.Relation
import app.data.entity.progress.ExerciseProgressEntity
import app.data.entity.progress.LessonProgressEntity

data class LessonProgressWithExerciseProgressProjection(
		@JvmField @Embedded val lessonProgress: LessonProgressEntity,
		@Relation(
				entity = ExerciseProgressEntity::class,
				parentColumn = "lessonId",
				entityColumn = "lessonId"
		)
		@JvmField val exercises: List<ExerciseProgressEntity>
)
