package app.domain.interactors

import app.data.repository.VocabularyRepository
import learn.english.lango.domain.model.TrainingType

class VocabularyRepositoryHolder2(val vocabularyRepository: VocabularyRepository) {
    /**
     * count is unchecked here; zero or negative values pass through.
     */
    class TrainingParams(val trainingType: TrainingType, val count: Int)
}
