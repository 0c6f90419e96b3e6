/*
 * Holds article, chapter and phrase lists for one suspending save through the owner's database
 * DAOs.
 */
package app.data.database.datasource

internal class SaveArticleWordsBlock(
    private val owner: DatabaseDataSourceImpl,
    private val articles: List<Any?>,
    private val chapters: List<Any?>,
    private val phrases: List<Any?>,
) {
    /**
     * Writes run one after another: articles, then chapters, then phrases; no transaction is
     * opened here.
     */
    suspend operator fun invoke() {
        owner.database.articleDao().insertOrUpdateAll(articles)
        owner.database.chapterDao().insertOrUpdateAll(chapters)
        owner.database.phraseDao().insertOrUpdateAll(phrases)
    }
}
