/*
 * Translation quiz screen carrying the quiz type, the vocabulary item and whether it follows a
 * failed answer. It is marked single-top and restorable, and as a data class it is equal to any
 * other quiz screen with equal fields.
 */
package learn.english.lango.presentation.training.model

import androidx.navigation.NavDirections
import directions.ActionGlobalTranslationQuiz
import kotlinx.parcelize.Parcelize
import learn.english.lango.domain.model.TranslationQuizType
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R

@Parcelize
data class TranslationQuizScreen(
    val translationQuizType: TranslationQuizType,
    val vocabularyItem: VocabularyItem,
    val isAfterFailedAnswer: Boolean
) : TrainingScreenData(R.id.translationQuiz, true, true) {

    override fun getNavDirections(): NavDirections {
        // All three fields are passed to the global action in the order they are declared.
        return ActionGlobalTranslationQuiz(translationQuizType, vocabularyItem, isAfterFailedAnswer)
    }
}
