/*
 * Builds a WordWithForms from a projection by passing the word entity and each form entity through
 * the injected mappers.
 */
package app.data.mapper

import app.content.model.WordWithForms
import app.data.model.progress.WordWithWordFormsProjection
import app.mapper.Mapper
import app.util.mapSuspend

class WordWithFormsFromEntityMapper(
    private val wordFromEntityMapper: WordFromEntityMapper2,
    private val wordFormFromEntityMapper: WordFormFromEntityMapper,
) : Mapper<WordWithWordFormsProjection, WordWithForms> {

    override suspend fun map(input: WordWithWordFormsProjection): WordWithForms {
        // Forms are mapped in list order, then toSet keeps one copy of any mapped forms that
        // compare equal.
        return WordWithForms(
            word = wordFromEntityMapper.mapWordEntity(input.wordEntity),
            wordForms = wordFormFromEntityMapper.mapSuspend(input.wordForms).toSet()
        )
    }
}
