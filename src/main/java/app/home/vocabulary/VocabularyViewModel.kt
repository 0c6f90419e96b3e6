/*
 * Exposes the user's vocabulary, the words of the day and the counts shown on the action buttons
 * as LiveData. In init, both interactor flows are connected to their LiveData. Each vocabulary
 * list also passes through updateActionButtonsState, so the button counts follow every change.
 * Status changes go through the insert-or-update interactor inside runCoroutine, and scheduleSync
 * triggers a separate sync.
 */
package app.home.vocabulary

import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.interactors.VocabularySyncTrigger
import app.domain.interactors.VocabularyFlowProvider
import app.domain.interactors.WordsOfTheDayInteractor
import app.content.model.WordOfTheDay
import app.library.state.ActionButtonsState
import app.ui.fragment.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import learn.english.lango.domain.model.Word
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import app.analytics.AnalyticsManager
import app.domain.model.LearningStatus
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import app.util.isBeforeOrEqual

class VocabularyViewModel(
    private val getUserVocabularyUpdatable: VocabularyFlowProvider,
    internal val getWordsOfTheDayUpdatable: WordsOfTheDayInteractor,
    private val updateVocabularyItemStatus: InsertOrUpdateVocabularyItemInteractor,
    private val scheduleVocabularySync: VocabularySyncTrigger,
    val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    val vocabularyItems = MutableLiveData<List<VocabularyItem>>()
    val wordsOfTheDay = MutableLiveData<List<WordOfTheDay>>()
    val actionButtonsState = MutableLiveData<ActionButtonsState>()

    init {
        // onEach runs updateActionButtonsState on each emitted list before collectInto receives
        // it. As a result, the counts are recomputed for every new vocabulary snapshot.
        collectInto(
            vocabularyItems,
            getUserVocabularyUpdatable.invoke()
                .onEach(::updateActionButtonsState)
        )
        collectInto(wordsOfTheDay, getWordsOfTheDayUpdatable.invoke())
    }

    fun trackWodClick(word: Word, action: String) {
        analyticsManager.trackEvent(
            "t_vocab_wod_click", mapOf(
                "title" to word.lemma,
                "action" to action
            )
        )
    }

    // Counts new words and words due for revision up to today
    private suspend fun updateActionButtonsState(vocabularyItems: List<VocabularyItem>) {
        // The counting runs on Dispatchers.Default. Only boxes 2 to 5 with a non-null revision
        // date on or before today count as due. For example, boxes [1, 1, 3 due yesterday, 4 with
        // no date, 6] give new = 2, toRevise = 1 and a total of 5.
        val state = withContext(Dispatchers.Default) {
            val new = vocabularyItems.filter { it.box == 1 }.size
            val toRevise = vocabularyItems.filter {
                if (it.box in 2..5) {
                    it.dateForRevision?.isBeforeOrEqual(LocalDate.now()) ?: false
                } else {
                    false
                }
            }.size
            ActionButtonsState(new, toRevise, vocabularyItems.size)
        }

        // This assignment runs after withContext returns to the collecting coroutine's context.
        // LiveData.value must be set on the main thread, so the line relies on that coroutine
        // running there.
        actionButtonsState.value = state
    }

    val analytics: AnalyticsManager get() = analyticsManager
    internal val insertOrUpdateVocabularyItemInteractor get() = updateVocabularyItemStatus

    /**
     * The call resolves to the member function below rather than to the interactor property of the
     * same name. Because of this, the update still runs inside runCoroutine.
     */
    fun updateItemStatus(vocabularyItem: VocabularyItem, newStatus: LearningStatus) = updateVocabularyItemStatus(vocabularyItem, newStatus)

    // Queues the upload of the statuses changed here (saved locally as unsynced).
    fun scheduleSync() = scheduleVocabularySync.invoke()

    fun updateVocabularyItemStatus(vocabularyItem: VocabularyItem, newStatus: LearningStatus) {
        // The interactor needs only the item's id and type along with the new status, so these are
        // copied into Params.
        runCoroutine {
            updateVocabularyItemStatus.invoke(
                InsertOrUpdateVocabularyItemInteractor.Params(
                    vocabularyItem.id, newStatus, vocabularyItem.type
                )
            )
        }
    }
}
