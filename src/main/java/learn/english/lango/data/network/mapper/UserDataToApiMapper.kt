/*
 * Combines a word with its network translation model into a SingleWordTranslation, taking the word
 * from the pair's first element.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.content.model.SingleWordTranslation
import api.model.WordTranslationApiModel

class UserDataToApiMapper : Mapper<@JvmWildcard Pair<String, (WordTranslationApiModel)>, @JvmWildcard SingleWordTranslation> {

    override suspend fun map(pair: @JvmWildcard Pair<String, WordTranslationApiModel>): SingleWordTranslation {
        val word = pair.first
        val model = pair.second
        // Null translations and lemma become empty values, and a null isTrainWithImage becomes
        // false; pos, transcript, definition, example, image and video pass through unchanged.
        return SingleWordTranslation(
            id = model.id,
            word = word,
            translations = model.translations.orEmpty(),
            lemma = model.lemma.orEmpty(),
            pos = model.pos,
            transcript = model.transcript,
            definition = model.definition,
            example = model.example,
            image = model.image,
            video = model.video,
            trainWithImage = model.isTrainWithImage ?: false
        )
    }
}
