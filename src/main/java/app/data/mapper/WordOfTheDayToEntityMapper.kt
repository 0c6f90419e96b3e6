/*
 * Stores a word of the day as a date entry whose position holds the word's id.
 */
package app.data.mapper

import app.content.model.WordOfTheDay
import app.mapper.Mapper
import app.vocabulary.entity.DateEntry

class WordOfTheDayToEntityMapper : Mapper<WordOfTheDay, DateEntry> {
    override suspend fun map(input: WordOfTheDay) = DateEntry(input.date, position = input.word.id)
}
