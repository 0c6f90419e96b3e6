/*
 * Builds a vocabulary word item from a stored vocabulary word joined with its word and word forms.
 * It derives an effective box, a next repetition date and a rank from the box, mistake count and
 * last learn date. The word and the forms go through the two injected mappers.
 */
package app.data.mapper

import app.domain.model.LearningStatus
import app.mapper.Mapper
import app.util.mapSuspend
import learn.english.lango.data.view.VocabularyWordWithForms
import learn.english.lango.domain.model.vocabulary.WordItem
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.pow

class VocabularyWordItemFromEntityMapper(
    private val wordFromEntityMapper: WordFromEntityMapper2,
    private val wordFormFromEntityMapper: WordFormFromEntityMapper
) : Mapper<VocabularyWordWithForms, WordItem> {

    override suspend fun map(input: VocabularyWordWithForms): WordItem {
        val vocabularyWord = input.vocabularyWord
        val status = LearningStatus.fromCode(vocabularyWord.vocabularyWordStatus)
        // A stored box of 0 or less falls back to the default box of the learning status.
        val box = vocabularyWord.box.takeIf { it > 0 } ?: status.box

        val lastLearnDate = vocabularyWord.lastLearnDate
        // Next repetition is 2^(box - 2) days after the last learn date
        val nextLearningDate = if (lastLearnDate != null) {
            // This uses the raw stored box, not the fallback. Box 4 gives 4 days, while box 1
            // gives 0.5, which truncates to 0 days.
            lastLearnDate.toLocalDate().plusDays(2.0f.pow(vocabularyWord.box - 2).toLong())
        } else {
            // With no last learn date, a word in box 2 or higher is due today. A lower box gets no
            // date.
            if (vocabularyWord.box >= 2) LocalDate.now() else null
        }

        // Mistakes weigh double; days since the last learn date are added
        val rank =
            lastLearnDate?.let {
                // With no last learn date the rank is null. Example: 3 mistakes, last learned 5
                // days ago, gives 3 * 2 + 5 = 11.
                vocabularyWord.mistakes *
                        2 +
                        abs(ChronoUnit.DAYS.between(it.toLocalDate(), LocalDate.now())).toInt()
            }

        return WordItem(
            vocabularyWord.wordId,
            status,
            box,
            vocabularyWord.mistakes,
            vocabularyWord.createdAt,
            vocabularyWord.updatedAt,
            lastLearnDate,
            nextLearningDate,
            rank,
            wordFromEntityMapper.map(input.wordWithWordForms.wordEntity),
            wordFormFromEntityMapper.mapSuspend(input.wordWithWordForms.wordForms).toSet()
        )
    }
}
