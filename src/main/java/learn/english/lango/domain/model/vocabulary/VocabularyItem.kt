/*
 * Defines the common shape of a learnable vocabulary entry. Every item holds the progress fields,
 * each subclass derives the content accessors from its own model, and copy swaps only progress
 * values. Parcelable support is part of that shape. Being sealed, it has a closed set of
 * subclasses, here WordItem and PhraseItem.
 */
package learn.english.lango.domain.model.vocabulary

import android.content.Context
import android.os.Parcelable
import app.domain.model.LearningStatus
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

sealed class VocabularyItem(
    open val id: Int,
    open val vocabularyStatus: LearningStatus,
    open val box: Int,
    open val mistakes: Int,
    open val createdAt: LocalDateTime,
    open val updatedAt: LocalDateTime,
    open val lastLearnDate: LocalDateTime?,
    open val dateForRevision: LocalDate?,
    open val rank: Int?
) : Parcelable {

    val status: LearningStatus get() = vocabularyStatus

    abstract val type: VocabularyItemType
    abstract val text: String
    abstract val hint: String?
    abstract val translations: HashMap<String, String>

    abstract fun getLocalizedText(context: Context): String
    abstract fun hasHint(): Boolean

    /** [hasHint] read as a property. */
    val hasHint: Boolean get() = hasHint()
    abstract fun copy(
        vocabularyStatus: LearningStatus,
        box: Int,
        mistakes: Int,
        createdAt: LocalDateTime,
        updatedAt: LocalDateTime,
        lastLearnDate: LocalDateTime?
    ): VocabularyItem

    /**
     * Equality rests only on id and type: the same word id with a different box or status is still
     * equal, while a word and a phrase that share id 3 are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VocabularyItem) return false

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Mixes the same two fields that equals compares; for id 7 the result is 7 * 31 +
     * type.hashCode(), that is 217 plus the enum's hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type.hashCode()
        return result
    }
}
