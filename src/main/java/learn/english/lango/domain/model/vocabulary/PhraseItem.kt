/*
 * A vocabulary entry backed by a Phrase. It carries the shared learning-progress fields of
 * VocabularyItem and takes its text, hint, translations and localized text from the wrapped
 * phrase. Identity comes from the base class, so two PhraseItem values with the same id are equal
 * whatever their progress. Instances pass between Android components as Parcelables: writeToParcel
 * emits the fields in a fixed order and PhraseCreator reads them back in that same order, so the
 * two must change together.
 */
package learn.english.lango.domain.model.vocabulary

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.domain.model.LearningStatus
import app.util.languageCode
import app.util.localized
import learn.english.lango.domain.model.Phrase
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Class that represents vocabulary item.
 */
data class PhraseItem(

    override val id: Int,
    override val vocabularyStatus: LearningStatus,
    override val box: Int,
    override val mistakes: Int,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val lastLearnDate: LocalDateTime?,
    override val dateForRevision: LocalDate?,
    override val rank: Int?,

    val phrase: Phrase,

) : VocabularyItem(
    id,
    vocabularyStatus,
    box,
    mistakes,
    createdAt,
    updatedAt,
    lastLearnDate,
    dateForRevision,
    rank
) {

    override val type: VocabularyItemType = VocabularyItemType.Phrase
    override val text: String = phrase.phrase
    override val hint: String? = phrase.image
    /**
     * A phrase without an example yields an empty map rather than null, so callers can read
     * translations without a null check.
     */
    override val translations: HashMap<String, String> = phrase.example ?: HashMap()

    /**
     * The hint flag is fixed at construction and is true exactly when the phrase has an image.
     */
    private val hasHintField: Boolean = phrase.image != null

    override fun hasHint(): Boolean = hasHintField

    /**
     * Returns a new item with the given progress values, while id, dateForRevision, rank and
     * phrase stay as they are.
     */
    override fun copy(
        vocabularyStatus: LearningStatus,
        box: Int,
        mistakes: Int,
        createdAt: LocalDateTime,
        updatedAt: LocalDateTime,
        lastLearnDate: LocalDateTime?
    ): VocabularyItem {
        // The named id and phrase arguments resolve to the data-class generated copy, not to this
        // override, so there is no recursion.
        return copy(
            id = id,
            vocabularyStatus = vocabularyStatus,
            box = box,
            mistakes = mistakes,
            createdAt = createdAt,
            updatedAt = updatedAt,
            lastLearnDate = lastLearnDate,
            dateForRevision = dateForRevision,
            rank = rank,
            phrase = phrase
        )
    }

    /**
     * Looks up the phrase's translation by the language code that languageCode() returns for the
     * given context.
     */
    override fun getLocalizedText(context: Context): String {
        return phrase.translation.localized(context.languageCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejecting any non-PhraseItem first means the base comparison of id and type only ever
        // sees two phrase items.
        if (other !is PhraseItem) return false
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Equal items hash alike, so only the id and type that equals compares count here.
        return super.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The status is written by enum name, and the reader's valueOf throws if the name matches
        // no LearningStatus constant.
        parcel.writeString(vocabularyStatus.name)
        parcel.writeInt(box)
        parcel.writeInt(mistakes)
        // writeSerializable accepts null, so the two nullable dates need no presence flag of their
        // own.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(lastLearnDate)
        parcel.writeSerializable(dateForRevision)
        // Nullable rank is stored as a presence flag followed by the value
        val rankValue = this.rank
        if (rankValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(rankValue)
        } else {
            parcel.writeInt(0)
        }
        // The phrase goes last and writes its own fields, so Phrase.CREATOR must read them from
        // exactly this position.
        phrase.writeToParcel(parcel, 0)
    }

    private class PhraseCreator : Parcelable.Creator<PhraseItem> {
        override fun createFromParcel(input: Parcel): PhraseItem {
            // Kotlin evaluates named arguments in the order they appear, so this list is also the
            // read order and must match writeToParcel field for field; for rank, the ints 1 and 5
            // give 5, and a single 0 gives null.
            return PhraseItem(
                id = input.readInt(),
                vocabularyStatus = LearningStatus.valueOf(input.readString()!!),
                box = input.readInt(),
                mistakes = input.readInt(),
                createdAt = input.readSerializable() as LocalDateTime,
                updatedAt = input.readSerializable() as LocalDateTime,
                lastLearnDate = input.readSerializable() as LocalDateTime?,
                dateForRevision = input.readSerializable() as LocalDate?,
                rank = if (input.readInt() != 0) input.readInt() else null,
                phrase = Phrase.CREATOR.createFromParcel(input)
            )
        }

        override fun newArray(size: Int): Array<PhraseItem?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhraseItem> = PhraseCreator()
    }
}
