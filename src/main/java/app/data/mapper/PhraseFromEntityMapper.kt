package app.data.mapper

import app.mapper.Mapper
import app.vocabulary.entity.PhraseEntity
import learn.english.lango.domain.model.Phrase

class PhraseFromEntityMapper : Mapper<PhraseEntity, Phrase> {

    override suspend fun map(input: PhraseEntity): Phrase {
        // Renames entity fields phrase to phraseText and translation to translations;
        // PhraseToEntityMapper reverses this.
        return Phrase(
            phraseId = input.phraseId,
            phraseText = input.phrase,
            translations = input.translation,
            definitions = input.definitions,
            examples = input.examples,
            imageUrl = input.imageUrl
        )
    }
}
