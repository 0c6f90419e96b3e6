/*
 * Turns vocabulary list actions into dialogs. A learn action is first tracked with a status label
 * and then opens the details dialog with the item. A revise action opens the options dialog.
 * VocabActionHandler wraps the function as a suspend (VocabularyAction) -> Unit so it can be
 * passed to code that expects that type.
 */
package app.home.vocabulary

import androidx.core.os.bundleOf
import app.vocabulary.dialog.WordDetailsDialog as VocabularyDetailsDialog
import app.vocabulary.dialog.WordOptionsDialog
import app.library.state.VocabularyAction
import learn.english.lango.presentation.home.vocabulary.VocabularyFragment

internal suspend fun handleVocabAction(
    action: VocabularyAction, fragment: VocabularyFragment
) {
    when (action) {
        is VocabularyAction.LearnAction -> {
            val item = action.vocabularyItem

            // The box number maps to a label. For example, box 1 gives "new", box 4 gives
            // "learning", and box 6 gives "learned". Box 0 or any negative box also falls through
            // to "learned".
            val statusTitle = when {
                item.box == 1 -> "new"
                item.box in 2..5 -> "learning"
                else -> "learned"
            }

            fragment.viewModel.analyticsManager.trackEvent(
                "t_vocab_word_click",
                mapOf("title" to item.text, "status" to statusTitle)
            )

            VocabularyDetailsDialog().apply {
                arguments = bundleOf("arg_word" to item)
            }.show(fragment.parentFragmentManager, "dialog_details")

        }
        is VocabularyAction.ReviseAction -> WordOptionsDialog().apply {
            arguments = bundleOf("vocabulary_item_arg" to action.vocabularyItem)
        }.show(fragment.parentFragmentManager, "dialog_options")
    }
}

internal class VocabActionHandler(private val fragment: VocabularyFragment) : suspend (VocabularyAction) -> Unit {
    /**
     * Each call forwards the action together with the fragment captured at construction.
     */
    override suspend fun invoke(action: VocabularyAction) = handleVocabAction(action, fragment)
}
