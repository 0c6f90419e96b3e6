/*
 * Accepts a vocabulary repository only as a constructor parameter, not as a property.
 */
package app.domain.interactors

import app.data.repository.VocabularyRepository

class VocabularyHolder(vocabularyRepository: VocabularyRepository)
