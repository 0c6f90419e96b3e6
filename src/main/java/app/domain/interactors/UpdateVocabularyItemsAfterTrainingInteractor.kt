/*
 * Runs after a training session and recomputes each trained item's box and learning status from
 * the number of exercise types it was missed in. It also stamps learn and update times, then saves
 * the whole batch in one DAO call.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository
import app.domain.model.LearningStatus
import app.training.screens.ExerciseType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import org.threeten.bp.LocalDateTime

class UpdateVocabularyItemsAfterTrainingInteractor(
    private val vocabularyRepository: VocabularyRepository
) {

    suspend operator fun invoke(params: Params): Unit = withContext(Dispatchers.Default) {
        val items = params.learnedWords.map {
            // Mistakes count distinct exercise types because the map holds a Set, and an item
            // missing from the map counts as zero.
            val mistakesCount = params.mistakesByWords[it]?.size ?: 0
            // No mistakes moves the item up one box; mistakes move it back, never below box 2
            val newBox: Int = when (mistakesCount) {
                0 -> it.box + 1
                else -> when {
                    // Box 5 with any mistake drops straight to 2. For example, box 4 with 1
                    // mistake goes to 3, and box 3 with 3 mistakes is clamped to 2.
                    it.box == 5 && mistakesCount > 0 -> 2
                    else -> maxOf(it.box - mistakesCount, 2)
                }
            }

            // Boxes 1 to 5 stay LEARNING. Reaching 6, as box 5 with no mistakes does, marks the
            // item LEARNED, and anything below 1 becomes DELETED.
            val status = when (newBox) {
                in 1..5 -> LearningStatus.LEARNING
                else -> when {
                    newBox >= 6 -> LearningStatus.LEARNED
                    else -> LearningStatus.DELETED
                }
            }

            return@map it.copy(
                vocabularyStatus = status, box = newBox, mistakes = it.mistakes + mistakesCount,
                createdAt = it.createdAt,
                lastLearnDate = LocalDateTime.now(),
                updatedAt = LocalDateTime.now()
            )
        }
        vocabularyRepository.vocabularyDao.saveItems(items)
    }

    data class Params(
        val learnedWords: List<VocabularyItem>,
        val mistakesByWords: Map<VocabularyItem, Set<ExerciseType>>
    ) {
        companion object {
            /** The training's form: the words it trained, and the exercises each one was missed in. */
            operator fun invoke(
                itemsToTrain: List<VocabularyItem>,
                itemsWithMistakes: Map<VocabularyItem, Set<ExerciseType>>
            ) = Params(itemsToTrain, itemsWithMistakes)
        }
    }
}
