/*
 * Models a translation-quiz destination holding the quiz type, the vocabulary item and whether it
 * follows a failed answer. All three go into its navigation action and its parcel, and as a data
 * class it compares equal on exactly those three values.
 */
package app.training.screens

import android.os.Parcel
import android.os.Parcelable
import app.core.ActionGlobalOpenTranslationQuiz
import androidx.navigation.NavDirections
import learn.english.lango.domain.model.TranslationQuizType
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R

data class TranslationQuizScreen(
    val translationQuizType: TranslationQuizType,
    val vocabularyItem: VocabularyItem,
    val isAfterFailedAnswer: Boolean
) : Screen(
    destinationId = R.id.translationQuiz,
    isNavigationVisible = true,
    isTopBarVisible = true
) {
    /**
     * Alias that returns translationQuizType unchanged.
     */
    val quizType get() = translationQuizType

    override val directions: NavDirections
        get() = ActionGlobalOpenTranslationQuiz(translationQuizType, vocabularyItem, isAfterFailedAnswer)
    override fun describeContents() = 0

    /**
     * Writes the enum by name, then the item, then the flag as 1 or 0. createFromParcel must read
     * in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(translationQuizType.name)
        dest.writeParcelable(vocabularyItem, flags)
        dest.writeInt(if (isAfterFailedAnswer) 1 else 0)
    }

    companion object {
        /** The form in which the quiz's answer handling queues the repeat of a missed word. */
        operator fun invoke(quizType: TranslationQuizType, vocabularyItem: VocabularyItem, withMistakes: Boolean) =
            TranslationQuizScreen(quizType, vocabularyItem, withMistakes)

        @JvmField
        val CREATOR: Parcelable.Creator<TranslationQuizScreen?> = object : Parcelable.Creator<TranslationQuizScreen?> {
            // The class's own loader lets the item be unparceled. A missing string or item fails
            // at !!, and an unknown name makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = TranslationQuizScreen(
                TranslationQuizType.valueOf(parcel.readString()!!),
                parcel.readParcelable<VocabularyItem>(TranslationQuizScreen::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<TranslationQuizScreen>(size)
        }
    }
}
