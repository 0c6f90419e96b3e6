/*
 * Turns API exercise progress entries into domain ExerciseProgress for one lesson. The lesson id
 * comes from the caller, not from each entry. Section, screen type and publish status are resolved
 * from numeric ids.
 */
package learn.english.lango.data.network.mapper

import api.model.ExerciseProgressApiModel
import app.content.model.CourseStatus
import app.content.model.ExerciseProgress
import app.content.model.LessonSection2
import app.lesson.exercise.ExerciseType

class ExerciseProgressFromApiMapper {

    /**
     * Output keeps the input order and size; an empty list gives an empty list.
     */
    suspend fun mapExercises(from: List<ExerciseProgressApiModel>, lessonId: Int): List<ExerciseProgress> {
        return from.map { m ->
            ExerciseProgress(
                id = m.id,
                lessonId = lessonId,
                section = LessonSection2.fromId(m.sectionId),
                isPassed = m.isPassed,
                screenType = ExerciseType.findById(m.screenType),
                publishStatus = CourseStatus.fromId(m.status)
            )
        }
    }
}
