/*
 * Flattens a domain word into its stored entity, copying the word's fields in constructor order.
 */
package app.data.mapper

import app.mapper.Mapper
import app.vocabulary.entity.WordEntity
import learn.english.lango.domain.model.Word

class WordToEntityMapper : Mapper<Word, WordEntity> {
    /**
     * The third entity argument gets a fresh empty set on every call, and nothing from the word
     * fills it.
     */
    override suspend fun map(input: Word) = WordEntity(
        input.id,
        input.lemma,
        setOf(),
        input.translations,
        input.pos,
        input.transcript,
        input.definition,
        input.example,
        input.image,
        input.video,
        input.trainWithImage
    )
}
