/*
 * Builds a PhraseItem from a stored vocabulary phrase view. It derives a status, a box, a revision
 * date and a rank, and maps the phrase through the injected mapper.
 */
package app.data.mapper

import app.domain.model.LearningStatus
import learn.english.lango.data.view.VocabularyPhraseView
import learn.english.lango.domain.model.vocabulary.PhraseItem
import app.mapper.Mapper
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.pow

class VocabularyPhraseFromEntityMapper(
    private val phraseFromEntityMapper: PhraseFromEntityMapper
) : Mapper<VocabularyPhraseView, PhraseItem> {

    override suspend fun map(view: VocabularyPhraseView): PhraseItem {
        val vocab = view.vocabularyPhrase
        val status = LearningStatus.fromCode(vocab.vocabularyStatus)
        return PhraseItem(
            id = vocab.phraseId,
            vocabularyStatus = status,
            // a non-positive stored box falls back to the status' default box
            box = vocab.box.takeIf { vocab.box > 0 } ?: status.box,
            mistakes = vocab.mistakes,
            createdAt = vocab.createdAt,
            updatedAt = vocab.updatedAt,
            lastLearnDate = vocab.lastLearnDate,
            // next revision is due 2^(box - 2) days after the last learning date
            dateForRevision = vocab.lastLearnDate?.let {
                // For example, box 4 gives 2^2 = 4 days, while box 1 gives 0.5, which truncates to
                // 0, so revision falls on the last learning day. The raw stored box is used here,
                // not the fallback box.
                it.toLocalDate().plusDays(
                    2f.pow(vocab.box - 2).toLong()
                )
            } ?: if (vocab.box >= 2) {
                // With no last learning date, a box of 2 or more is due today and any lower box
                // gets no revision date.
                LocalDate.now()
            } else {
                null
            },
            rank = vocab.lastLearnDate?.let {
                // For example, 3 mistakes and a last review 5 days ago give 3*2+5 = 11. abs keeps
                // the day count positive even for future dates.
                val lastReviewDays = abs(ChronoUnit.DAYS.between(it.toLocalDate(), LocalDate.now())).toInt()
                vocab.mistakes * 2 + lastReviewDays
            },
            phrase = phraseFromEntityMapper.map(view.phrase)

        )
    }
}
