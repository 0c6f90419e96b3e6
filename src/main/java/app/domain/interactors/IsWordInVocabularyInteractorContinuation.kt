/*
 * A suspend function object that asks the vocabulary data source whether wordId is stored; its
 * argument is ignored.
 */
package app.domain.interactors

class IsWordInVocabularyBlock(
    private val interactor: VocabularyInteractor,
    private val wordId: Int
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(scope: Any?): Boolean {
        return interactor.vocabularyRepository.vocabularyDataSource.isWordInVocabulary(wordId)
    }
}
