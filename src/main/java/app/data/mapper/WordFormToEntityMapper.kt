/*
 * Turns a WordForm into its stored row, copying word text and word id unchanged.
 */
package app.data.mapper

import app.content.model.WordForm
import app.mapper.Mapper
import app.vocabulary.entity.WordFormsEntity

class WordFormToEntityMapper : Mapper<WordForm, WordFormsEntity> {
    override suspend fun map(input: WordForm) = WordFormsEntity(input.word, input.wordId)
}
