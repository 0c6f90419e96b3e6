/*
 * Navigation step that carries a translation quiz's inputs: the quiz type, a vocabulary item, and
 * whether the step follows a failed answer.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.domain.model.TranslationQuizType
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R

/** The training graph's step to a translation quiz; the keys are those TranslationQuizFragmentArgs reads. */
data class ActionGlobalOpenTranslationQuiz(
    val translationQuizType: TranslationQuizType,
    val vocabularyItem: VocabularyItem,
    val isAfterFailedAnswer: Boolean
) : NavDirections {

    override fun getActionId(): Int = R.id.actionGlobalTranslationQuiz

    /**
     * The enum goes in as Serializable and the item as Parcelable, so the destination must read
     * each with the matching Bundle getter.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("translationQuizType", translationQuizType)
        putParcelable("vocabularyItem", vocabularyItem)
        putBoolean("isAfterFailedAnswer", isAfterFailedAnswer)
    }
}
