package app.data.mapper

import app.mapper.Mapper
import app.vocabulary.entity.WordEntity
import learn.english.lango.domain.model.Word

class WordFromEntityMapper : Mapper<WordEntity, Word> {

    override suspend fun map(input: WordEntity) = mapWordEntity(input)

    /**
     * This is a non-suspending form, so code outside coroutines can map a word. map delegates
     * here.
     */
    fun mapWordEntity(input: WordEntity) = Word(
        input.wordId,
        input.lemma,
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
