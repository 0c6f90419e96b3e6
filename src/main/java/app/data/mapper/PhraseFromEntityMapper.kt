/*
 * Converts a stored PhraseEntity into the domain Phrase.
 */
package app.data.mapper

import app.mapper.Mapper
import app.vocabulary.entity.PhraseEntity
import learn.english.lango.domain.model.Phrase

class PhraseFromEntityMapper : Mapper<PhraseEntity, Phrase> {

    override suspend fun map(input: PhraseEntity): Phrase {
        // The entity's synonyms, antonyms and pronunciation fields fill the model's definition,
        // example and image, matching how PhraseToEntityMapper writes them.
        return Phrase(
            id = input.phraseId,
            phrase = input.phrase,
            translation = input.translation,
            definition = input.synonyms,
            example = input.antonyms,
            image = input.pronunciation
        )
    }
}
