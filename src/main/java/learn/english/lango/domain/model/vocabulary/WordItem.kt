/*
 * A vocabulary entry backed by a Word and its set of WordForms. It carries the shared
 * learning-progress fields of VocabularyItem and takes its text from the lemma. Equality is
 * inherited from the base class through id and type. writeToParcel and WordCreator form a pair:
 * the progress fields, the word itself and then a counted run of forms are written and read in one
 * fixed order, so a field added to one side must be added to the other at the same position.
 */
package learn.english.lango.domain.model.vocabulary

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.content.model.WordForm
import app.domain.model.LearningStatus
import learn.english.lango.domain.model.Word
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Class that represents vocabulary item.
 */
data class WordItem(

    override val id: Int,
    override val vocabularyStatus: LearningStatus,
    override val box: Int,
    override val mistakes: Int,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val lastLearnDate: LocalDateTime?,
    override val dateForRevision: LocalDate?,
    override val rank: Int?,

    val word: Word,
    val wordForms: Set<WordForm>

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

    override val type: VocabularyItemType = VocabularyItemType.Word
    override val text: String = word.lemma
    override val hint: String? = word.image
    /**
     * A word without an example yields an empty map instead of null.
     */
    override val translations: HashMap<String, String> = word.example ?: HashMap()

    /**
     * Unlike a phrase, whether a hint is shown comes from the word's trainWithImage flag, not from
     * whether an image is present.
     */
    private val hasHintField: Boolean = word.trainWithImage

    override fun hasHint(): Boolean = hasHintField

    /**
     * Keeps id, dateForRevision, rank, word and wordForms, and replaces only the six progress
     * values passed in; the named id, word and wordForms arguments select the generated data-class
     * copy, so this does not call itself.
     */
    override fun copy(
        vocabularyStatus: LearningStatus,
        box: Int,
        mistakes: Int,
        createdAt: LocalDateTime,
        updatedAt: LocalDateTime,
        lastLearnDate: LocalDateTime?
    ): VocabularyItem {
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
            word = word,
            wordForms = wordForms
        )
    }

    /**
     * Ignores the context and returns the first of the word's translations; first() throws when
     * that collection is empty.
     */
    override fun getLocalizedText(context: Context): String {
        return word.translations.first()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another WordItem can be equal, after which the base check compares id and type.
        if (other !is WordItem) return false
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id
        result = 31 * result + vocabularyStatus.hashCode()
        result = 31 * result + box
        result = 31 * result + mistakes
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (lastLearnDate?.hashCode() ?: 0)
        result = 31 * result + word.hashCode()
        result = 31 * result + wordForms.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Stored by enum name; on reading, valueOf throws when the name matches no LearningStatus
        // constant.
        parcel.writeString(vocabularyStatus.name)
        parcel.writeInt(box)
        parcel.writeInt(mistakes)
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
        word.writeToParcel(parcel, 0)
        // The form count precedes the forms so the reader knows how many to read; two forms give
        // the int 2 followed by each form's own fields.
        parcel.writeInt(wordForms.size)
        for (wordForm in wordForms) {
            wordForm.writeToParcel(parcel, 0)
        }
    }

    private class WordCreator : Parcelable.Creator<WordItem> {

        override fun createFromParcel(input: Parcel): WordItem {
            // Arguments are evaluated top to bottom, which matches the write order; rank reads a
            // flag int and then reads the value only when the flag is non-zero.
            return WordItem(
                id = input.readInt(),
                vocabularyStatus = LearningStatus.valueOf(input.readString()!!),
                box = input.readInt(),
                mistakes = input.readInt(),
                createdAt = input.readSerializable() as LocalDateTime,
                updatedAt = input.readSerializable() as LocalDateTime,
                lastLearnDate = input.readSerializable() as LocalDateTime?,
                dateForRevision = input.readSerializable() as LocalDate?,
                rank = if (input.readInt() != 0) input.readInt() else null,
                word = Word.CREATOR.createFromParcel(input),
                wordForms = mutableSetOf<WordForm>().apply {
                    // repeat reads the count once and then parses that many forms in sequence, so
                    // a count of 0 leaves the set empty; mutableSetOf keeps the forms in the order
                    // they were read.
                    repeat(input.readInt()) {
                        add(WordForm.CREATOR.createFromParcel(input))
                    }
                }
            )
        }

        /**
         * Parcel uses this to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<WordItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordItem> = WordCreator()
    }
}
