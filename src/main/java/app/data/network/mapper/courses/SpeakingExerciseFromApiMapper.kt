/*
 * Copies a PhraseItem2 into an ExercisePhrase, turning a null phrase, translation or definition
 * into an empty string while passing id and image through unchanged.
 */
package app.data.network.mapper.courses

import app.mapper.Mapper
import api.model.lesson.PhraseItem2
import app.lesson.exercise.ExercisePhrase

class SpeakingExerciseFromApiMapper : Mapper<PhraseItem2, ExercisePhrase> {
    override suspend fun map(phraseItem: PhraseItem2): ExercisePhrase {
        return ExercisePhrase(
            id = phraseItem.id,
            phrase = phraseItem.phrase.orEmpty(),
            translation = phraseItem.translation.orEmpty(),
            definition = phraseItem.definition.orEmpty(),
            image = phraseItem.image
        )
    }

}
