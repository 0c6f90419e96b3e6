/*
 * Turns a stored word form row into a WordForm, copying its word text and word id.
 */
package app.data.mapper

import app.content.model.WordForm
import app.mapper.Mapper
import app.vocabulary.entity.WordFormsEntity

class WordFormFromEntityMapper : Mapper<WordFormsEntity, WordForm> {
    override suspend fun map(input: WordFormsEntity) = WordForm(input.word, input.wordId)
}
