package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.WordTranslationApiModel
import learn.english.lango.domain.model.Word

class WordFromApiMapper : Mapper<WordTranslationApiModel, Word> {
    /**
     * A null isTrainWithImage counts as false. The image and video fields pass through unchanged
     * as imageUrl and videoUrl.
     */
    override suspend fun map(value: WordTranslationApiModel): Word {
        return Word(
            wordId = value.wordId,
            lemma = value.lemma,
            translations = value.translations.toList(),
            pos = value.pos,
            wordTranscript = value.transcript,
            definition = value.definition,
            example = value.example,
            imageUrl = value.image,
            videoUrl = value.video,
            isTrainWithImage = value.isTrainWithImage ?: false,
        )
    }

}
