/*
 * Counts, on the IO dispatcher, the vocabulary items returned for a training type, with null as
 * the second argument. It then logs "t_vocab_train_click" with that count and the type's analytics
 * title.
 */
package app.home.overview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.TrainingType

suspend fun OverviewViewModel.trackStartTrainingClick(trainingType: TrainingType) {
    // Only the list size is kept; the items themselves are dropped.
    val wordsCount = withContext(Dispatchers.IO) {
        getWordsCountForTraining.repository.getVocabularyItemsForTraining(trainingType, null).size
    }

    analyticsManager.logEvent(
        "t_vocab_train_click",
        mapOf(
            "words_qty" to wordsCount,
            "training_type" to trainingType.analyticsTitle
        )
    )
}
