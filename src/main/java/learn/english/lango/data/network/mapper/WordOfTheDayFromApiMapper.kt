package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.WordTranslationApiModel
import app.content.model.WordOfTheDay

class WordOfTheDayFromApiMapper(
    private val wordTranslationFromApiMapper: WordFromApiMapper,
) : Mapper<WordTranslationApiModel, WordOfTheDay> {
    /**
     * A missing addedAt throws IllegalArgumentException and fails the whole mapping.
     * status always starts as null.
     */
    override suspend fun map(wordTranslation: WordTranslationApiModel): WordOfTheDay {
        return WordOfTheDay(
            date = wordTranslation.addedAt
                ?: throw IllegalArgumentException("Required value was null."),
            word = wordTranslationFromApiMapper.map(wordTranslation),
            status = null,
        )
    }
}
