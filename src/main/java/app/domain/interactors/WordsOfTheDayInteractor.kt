/*
 * Supplies a flow of words of the day that follows each value from the CurrentDateRepository flow,
 * querying the vocabulary DAO for it.
 */
package app.domain.interactors

import app.content.model.WordOfTheDay
import app.data.repository.CurrentDateRepository
import app.data.repository.VocabularyRepository
import app.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

class WordsOfTheDayInteractor(
  private val vocabularyRepository: VocabularyRepository,
  private val deviceRepository: CurrentDateRepository
) : Supplier<Flow<List<WordOfTheDay>>> {

  override fun invoke(): Flow<List<WordOfTheDay>> {
    // flatMapLatest cancels the previous DAO subscription on each new value, and flowOn moves both
    // flows onto the IO dispatcher.
    return deviceRepository.invoke().flatMapLatest {
      vocabularyRepository.vocabularyDao.observeWordsOfTheDay(it)
    }.flowOn(Dispatchers.IO)
  }
}
