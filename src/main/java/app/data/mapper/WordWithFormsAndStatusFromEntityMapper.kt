/*
 * Turns a WordWithFormsView into a WordWithFormsAndStatus: the word and its forms go through
 * WordWithFormsFromEntityMapper, and the status comes from the view's position.
 */
package app.data.mapper

import app.content.model.WordWithFormsAndStatus
import app.domain.model.LearningStatus
import app.mapper.Mapper
import learn.english.lango.data.view.WordWithFormsView

class WordWithFormsAndStatusFromEntityMapper(
    private val wordWithFormsFromEntityMapper: WordWithFormsFromEntityMapper,
) : Mapper<WordWithFormsView, WordWithFormsAndStatus> {

    override suspend fun map(input: WordWithFormsView): WordWithFormsAndStatus {
        // A null position gives a null status without calling LearningStatus.fromCode; any other
        // value is passed to fromCode as a code.
        val status = when (input.position) {
            null -> null
            else -> LearningStatus.fromCode(input.position)
        }

        return WordWithFormsAndStatus(
            wordWithForms = wordWithFormsFromEntityMapper.map(input.wordWithForms),
            status = status
        )
    }
}
