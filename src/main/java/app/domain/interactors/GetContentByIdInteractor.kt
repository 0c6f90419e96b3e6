/*
 * Loads one Content by its integer id from the content repository's database source, on the IO
 * dispatcher.
 */
package app.domain.interactors

import app.content.model.Content
import app.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Получение [Content] по [id]
 */
class GetContentByIdInteractor constructor(private val contentRepository: ContentRepository) {
  suspend operator fun invoke(id: Int): Content {
    // withContext suspends the caller until the query finishes and returns its result, so the
    // caller's dispatcher is never blocked by the database read.
    return withContext(Dispatchers.IO) {
      contentRepository.databaseDataSource.getContent(id)
    }
  }
}
