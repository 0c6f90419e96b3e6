/*
 * Rebuilds a word of the day from a stored review row. It keeps the date, maps the word through
 * the injected mapper and reads position as a learning status code.
 */
package app.data.mapper

import app.content.model.WordOfTheDay
import app.domain.model.LearningStatus
import app.mapper.Mapper
import learn.english.lango.data.view.VocabularyWordReview

class WordOfTheDayFromEntityMapper(
    private val wordFromEntityMapper: WordFromEntityMapper2
) : Mapper<VocabularyWordReview, WordOfTheDay> {

    override suspend fun map(input: VocabularyWordReview) = WordOfTheDay(
        input.date,
        wordFromEntityMapper.map(input.word),
        LearningStatus.fromCode(input.position)
    )
}
