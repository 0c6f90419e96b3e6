/*
 * Wraps a VocabularyRepository and exposes it unchanged as a read-only property.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository

class RepositoryHolder(
    repository: VocabularyRepository,
) {

    val repository: VocabularyRepository = repository
}
