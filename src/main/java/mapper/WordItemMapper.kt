/*
 * Turns a synced vocabulary word record into a domain WordItem. It first builds the inner Word
 * from the record's getters, then derives revision date and rank from box, mistakes and
 * last-learned time. The date logic matches PhraseItemMapper and reads the current date, so
 * results shift from day to day.
 */
package mapper

import app.data.vocab.sync.model.VocabularyWordItem
import app.domain.model.LearningStatus
import app.mapper.Mapper
import learn.english.lango.domain.model.Word
import learn.english.lango.domain.model.vocabulary.WordItem
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.pow

class WordItemMapper : Mapper<VocabularyWordItem, WordItem> {

    override suspend fun map(input: VocabularyWordItem): WordItem {
        return toWordItem(input)
    }

    fun toWordItem(input: VocabularyWordItem): WordItem {
        // A missing lemma becomes empty, translations are collected into a set so duplicates
        // collapse, and a null trainWithImage counts as false.
        val word = Word(
            id = input.id,
            lemma = input.getLemma().orEmpty(),
            translations = input.getTranslation()?.toSet() ?: emptySet(),
            pos = input.getPartOfSpeech(),
            transcript = input.getTranscript(),
            definition = input.getDefinition(),
            example = input.getExample(),
            image = input.getImage(),
            video = input.getVideo(),
            trainWithImage = input.trainWithImage ?: false,
        )

        // updatedAt falls back to now for never-learned records, and wordForms always starts empty
        // here.
        return WordItem(
            id = input.id,
            vocabularyStatus = LearningStatus.fromCode(input.status),
            box = input.boxNum,
            mistakes = input.mistakes,
            createdAt = input.createdAt,
            updatedAt = input.timeLastLearned ?: LocalDateTime.now(),
            lastLearnDate = input.timeLastLearned,
            // Revision interval doubles with every box
            dateForRevision = input.timeLastLearned?.run {
                // Box 4 gives a revision 4 days after last learning. Boxes below 2 truncate to 0
                // days, and with no last-learned time only box 2 and up is due, today.
                this.toLocalDate().plusDays(
                    2f.pow(input.boxNum - 2).toLong()
                )
            } ?: if (input.boxNum >= 2) LocalDate.now() else null,
            rank = input.timeLastLearned?.run {
                // One mistake learned 5 days ago gives rank 7.
                input.mistakes * 2 +
                        abs(ChronoUnit.DAYS.between(
                            toLocalDate(),
                            LocalDate.now()
                        )).toInt()
            },
            word = word,
            wordForms = emptySet()
        )
    }
}
