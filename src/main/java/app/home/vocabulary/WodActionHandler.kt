/*
 * Handles word-of-the-day events from the vocabulary fragment. A learned event is tracked as a
 * "flip" click. A revised event opens the word details through the fragment's speechManager, with
 * "words_wod" as the source. A status change starts WodStatusUpdateCoroutine through the view
 * model's runCoroutine and tracks the click, taking the action title from the status.
 * WodActionHandler adapts the function to a suspend (WordEvent) -> Unit.
 */
package app.home.vocabulary

import app.library.state.WordEvent
import learn.english.lango.presentation.home.vocabulary.VocabularyFragment
import app.domain.model.getActionAnalyticsTitle
import kotlinx.coroutines.CoroutineScope
import app.domain.model.LearningStatus
import learn.english.lango.domain.model.Word

internal suspend fun handleWodAction(
    wordEvent: WordEvent, fragment: VocabularyFragment,
) {
    when (wordEvent) {
        is WordEvent.WordLearned -> {
            fragment.viewModel.trackWodClick(wordEvent.word, "flip")
        }
        is WordEvent.WordRevised -> {
            fragment.speechManager.openWordDetails(wordEvent.word.lemma, "words_wod")
        }
        is WordEvent.WordStatusChanged -> {
            val word = wordEvent.word

            // The update is handed over as a coroutine block object rather than awaited here. The
            // analytics call below is issued in the same pass, whatever the update's outcome.
            fragment.viewModel.runCoroutine(
                block = WodStatusUpdateCoroutine(fragment.viewModel, word, wordEvent.status)
            )

            fragment.viewModel.analyticsManager.trackEvent(
                "t_vocab_wod_click",
                mapOf("title" to word.lemma, "action" to wordEvent.status.getActionAnalyticsTitle())
            )
        }
    }
}

internal class WodActionHandler(private val fragment: VocabularyFragment) : suspend (WordEvent) -> Unit {
    override suspend fun invoke(wordEvent: WordEvent) = handleWodAction(wordEvent, fragment)
}

internal class WodStatusUpdateCoroutine(
    private val viewModel: VocabularyViewModel,
    private val word: Word,
    private val status: LearningStatus,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The CoroutineScope receiver is ignored. The block only calls updateWodStatus with the view
     * model, word and status captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateWodStatus(viewModel, word, status)
}
