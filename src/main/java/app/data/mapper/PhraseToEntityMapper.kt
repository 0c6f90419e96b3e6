/*
 * Converts a domain Phrase into a PhraseEntity for storage, the reverse of PhraseFromEntityMapper.
 */
package app.data.mapper

import app.mapper.Mapper
import app.vocabulary.entity.PhraseEntity
import learn.english.lango.domain.model.Phrase

class PhraseToEntityMapper : Mapper<Phrase, PhraseEntity> {

    override suspend fun map(input: Phrase): PhraseEntity {
        // definition, example and image go into synonyms, antonyms and pronunciation, the same
        // fields the reverse mapper reads them from.
        return PhraseEntity(
            phraseId = input.id,
            phrase = input.phrase,
            translation = input.translation,
            pronunciation = input.image,
            synonyms = input.definition,
            antonyms = input.example
        )
    }
}
