/*
 * Reads three required arguments from a Bundle into a data holder: two object values fetched with
 * bundle.get and cast, and one boolean. Every key must be present, or IllegalArgumentException is
 * thrown. For the two object values, a present key holding null also throws. Reading stops at the
 * first argument that fails, so later keys are not examined.
 */
package app.quiz.translation.args

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import learn.english.lango.domain.model.TranslationQuizType
import learn.english.lango.domain.model.vocabulary.VocabularyItem

data class TranslationQuizFragmentArgs(
    val translationQuizType: TranslationQuizType,
    val vocabularyItem: VocabularyItem,
    val isAfterFailedAnswer: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationQuizFragmentArgs {
            // Set before any read so that Parcelable or Serializable values can be resolved when
            // the bundle unpacks them.
            bundle.classLoader = TranslationQuizFragmentArgs::class.java.classLoader
            val __translationQuizType: TranslationQuizType
            if (bundle.containsKey("translationQuizType")) {
                // If TranslationQuizType is neither Parcelable nor Serializable,
                // UnsupportedOperationException is thrown and the value is never read.
                if (Parcelable::class.java.isAssignableFrom(TranslationQuizType::class.java) || Serializable::class.java.isAssignableFrom(TranslationQuizType::class.java)) {
                    // The cast is to a nullable type so a stored null reaches the elvis and
                    // throws. A stored value of another type fails the cast with
                    // ClassCastException.
                    __translationQuizType =
                        bundle.get("translationQuizType") as TranslationQuizType?
                            ?: throw IllegalArgumentException("Argument \"translationQuizType\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(
                    TranslationQuizType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else throw IllegalArgumentException("Required argument \"translationQuizType\" is missing and does not have an android:defaultValue")
            val __vocabularyItem: VocabularyItem
            if (bundle.containsKey("vocabularyItem")) {
                if (Parcelable::class.java.isAssignableFrom(VocabularyItem::class.java) || Serializable::class.java.isAssignableFrom(VocabularyItem::class.java)) {
                    __vocabularyItem = bundle.get("vocabularyItem") as VocabularyItem?
                        ?: throw IllegalArgumentException("Argument \"vocabularyItem\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(
                    VocabularyItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else throw IllegalArgumentException("Required argument \"vocabularyItem\" is missing and does not have an android:defaultValue")
            val __isAfterFailedAnswer: Boolean
            if (bundle.containsKey("isAfterFailedAnswer")) {
                // Presence is checked first because getBoolean returns false for a missing key.
                __isAfterFailedAnswer = bundle.getBoolean("isAfterFailedAnswer")
            } else throw IllegalArgumentException("Required argument \"isAfterFailedAnswer\" is missing and does not have an android:defaultValue")
            return TranslationQuizFragmentArgs(__translationQuizType, __vocabularyItem, __isAfterFailedAnswer)
        }
    }
}
