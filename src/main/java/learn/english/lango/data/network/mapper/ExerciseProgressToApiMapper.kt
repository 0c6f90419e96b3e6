/*
 * Reduces a domain exercise progress to the id and pass flag carried by PassResult.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.lesson.PassResult
import app.content.model.ExerciseProgress

class ExerciseProgressToApiMapper : Mapper<ExerciseProgress, PassResult> {

    override
    suspend fun map(from: ExerciseProgress) = PassResult(
        id = from.id,
        passed = from.isPassed
    )
}
