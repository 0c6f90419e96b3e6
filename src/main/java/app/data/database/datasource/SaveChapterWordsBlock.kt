/*
 * Holds article, chapter-word and phrase lists for one suspending save through the owner's
 * database DAOs.
 */
package app.data.database.datasource

internal class SaveChapterWordsBlock(
    private val owner: DatabaseDataSourceImpl,
    private val articles: List<Any?>,
    private val chapterWords: List<Any?>,
    private val phrases: List<Any?>,
) {
    /**
     * Writes run one after another: articles, then chapter words, then phrases; no transaction is
     * opened here.
     */
    suspend operator fun invoke() {
        owner.database.articleDao().insertOrUpdateAll(articles)
        owner.database.chapterWordDao().insertOrUpdateAll(chapterWords)
        owner.database.phraseDao().insertOrUpdateAll(phrases)
    }
}
