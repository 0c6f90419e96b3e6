/*
 * Converts a word translation record from the API into the domain Word, defaulting a null lemma to
 * an empty string and collecting the translations into a set.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.WordTranslationApiModel
import learn.english.lango.domain.model.Word

class WordFromApiMapper : Mapper<WordTranslationApiModel, Word> {
    /**
     * A null isTrainWithImage counts as false. The image and video fields pass through unchanged.
     */
    override suspend fun map(value: WordTranslationApiModel): Word {
        // toSet removes duplicate translations, so ["a", "a", "b"] yields a set of two, and a null
        // list becomes an empty set. pos, transcript, definition and example pass through
        // unchanged.
        return Word(
            id = value.id,
            lemma = value.lemma.orEmpty(),
            translations = value.translations.orEmpty().toSet(),
            pos = value.pos,
            transcript = value.transcript,
            definition = value.definition,
            example = value.example,
            image = value.image,
            video = value.video,
            trainWithImage = value.isTrainWithImage ?: false,
        )
    }

}
