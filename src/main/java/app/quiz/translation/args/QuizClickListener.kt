/*
 * A click listener that has the view model speak the word currently being asked. It passes that
 * word's text as both arguments, whichever view was clicked.
 */
package app.quiz.translation.args

import android.view.View
import app.quiz.translation.ui.VocabularyItemUiWrapper
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.presentation.training.translation_quiz.TranslationQuizFragment

class QuizClickListener(
    private val fragment: TranslationQuizFragment,
    private val items: List<VocabularyItem>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.speak(
            fragment.vocabularyItem.text,
            fragment.vocabularyItem.text
        )
    }

}
