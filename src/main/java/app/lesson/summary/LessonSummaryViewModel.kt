/*
 * Builds a shuffled list of lesson words and phrases for the summary screen, each marked by
 * whether it is already in the vocabulary, and saves the ones the user checked.
 * prepareExerciseWords maps both inputs off the main thread, fills exerciseWords and publishes a
 * copy. saveUpdatesToVocabulary later reads that same list to collect the checked ids. The save's
 * progress and outcome go out through exerciseEventsLiveData as Loading, Success or Empty.
 */
package app.lesson.summary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.interactors.IsPhraseInVocabularyInteractor
import app.domain.interactors.SaveWordsAndPhrasesByIdsToVocabularyInteractor
import app.domain.interactors.VocabularyInteractor
import app.domain.interactors.VocabularySyncTrigger
import app.lesson.exercise.ExercisePhrase
import app.lesson.exercise.ExerciseWord
import courses.summary.lessonitem.LessonItem
import courses.summary.lessonitem.PhraseItem
import courses.summary.lessonitem.WordItem
import courses.summary.mapper.ExercisePhraseToLessonItemMapper
import courses.summary.mapper.ExerciseWordToLessonItemMapper
import app.ui.fragment.BaseViewModel
import base.utils.UiState
import app.analytics.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.concurrent.CancellationException

class LessonSummaryViewModel(
  private val exerciseWordToUiMapper: ExerciseWordToLessonItemMapper,
  val exercisePhraseToUiMapper: ExercisePhraseToLessonItemMapper,
  private val isWordInVocabulary: VocabularyInteractor,
  val isPhraseInVocabulary: IsPhraseInVocabularyInteractor,
  private val scheduleVocabularySync: VocabularySyncTrigger,
  private val saveWordsAndPhrasesByIdsToVocabulary: SaveWordsAndPhrasesByIdsToVocabularyInteractor,
  private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

  /**
   * Filled by prepareExerciseWords and read by saveUpdatesToVocabulary, so saving sees whatever
   * the last prepare call left here.
   */
  val exerciseWords = mutableListOf<LessonItem>()

  val exerciseWordsLiveData = MutableLiveData<List<LessonItem>>()
  val exerciseEventsLiveData = MutableLiveData<UiState<Unit>>()

  fun prepareExerciseWords(words: List<ExerciseWord>, phrases: List<ExercisePhrase>) {
    viewModelScope.launch {
      exerciseWords.clear()
      // Words are added before phrases, but the shuffle below discards that order.
      exerciseWords.addAll(mapWords(words))
      exerciseWords.addAll(mapPhrases(phrases))

      Collections.shuffle(exerciseWords)

      // A copy is published so observers do not hold the list that the next prepare call clears.
      exerciseWordsLiveData.value = exerciseWords.toList()
    }
  }

  private suspend fun mapWords(words: List<ExerciseWord>): List<LessonItem> =
    withContext(Dispatchers.Default) {
      // The mapper receives the vocabulary check as a lambda and calls it with an item id.
      exerciseWordToUiMapper.mapWords(words) { id: Int -> isWordInVocabulary(id) }
    }

  private suspend fun mapPhrases(phrases: List<ExercisePhrase>): List<LessonItem> =
    withContext(Dispatchers.Default) {
      exercisePhraseToUiMapper.mapPhrases(phrases) { id: Int -> isPhraseInVocabulary(id) }
    }

  fun saveUpdatesToVocabulary() {
    viewModelScope.launch {
      // When nothing is both checked and checkable, Success is posted at once without Loading, and
      // no save or sync runs.
      if (exerciseWords.none { it.checked && it.canBeChecked }) {
        exerciseEventsLiveData.value = UiState.Success(Unit)
        return@launch
      }
      exerciseEventsLiveData.value = UiState.Loading

      try {
        val checkedItems = exerciseWords.filter { it.checked && it.canBeChecked }
        // Checked items whose word or phrase is null are dropped here, so the id lists can be
        // shorter than checkedItems.
        val wordsIds = checkedItems.filterIsInstance<WordItem>().mapNotNull { it.word?.id }
        val phrasesIds = checkedItems.filterIsInstance<PhraseItem>().mapNotNull { it.phrase?.id }
        saveWordsAndPhrasesByIdsToVocabulary(SaveWordsAndPhrasesByIdsToVocabularyInteractor.WordsAndPhrasesIds(wordsIds, phrasesIds))
        // Sync is queued only after the save returns without throwing.
        scheduleVocabularySync.enqueueVocabularySync()
        exerciseEventsLiveData.value = UiState.Success(Unit)
      } catch (exception: Exception) {
        // Empty is posted even on cancellation, before the exception is rethrown.
        exerciseEventsLiveData.value = UiState.Empty
        // Cancellation must propagate; other failures are reported
        if (exception is CancellationException) {
          throw exception
        }
        analyticsManager.logException(exception)
      }
    }
  }

  /* The names the summary screen calls. */

  fun prepareWords(words: List<ExerciseWord>, phrases: List<ExercisePhrase>) = prepareExerciseWords(words, phrases)

  fun onItemClicked(item: LessonItem) = itemClicked(item)

  fun addSelectedWords() = saveUpdatesToVocabulary()

  fun saveUpdates() = saveUpdatesToVocabulary()
}
