package app.data.database.datasource

import app.data.dao.BaseDao
import learn.english.lango.data.database.AppDatabase

/**
 * The DAOs SaveArticleWordsBlock and SaveChapterWordsBlock write a content's words through, by the
 * names they call: the words (`word_translation`), the article and chapter links to them and the
 * word forms. Rows are typed by the block's caller, DatabaseDataSourceImpl.
 */
@Suppress("UNCHECKED_CAST")
class WordDaos(val appDatabase: AppDatabase) {
    fun articleDao() = appDatabase.getSentenceDao() as BaseDao<Any?>
    fun chapterDao() = appDatabase.getAchievementDao() as BaseDao<Any?>
    fun chapterWordDao() = appDatabase.getGoalDao() as BaseDao<Any?>
    fun phraseDao() = appDatabase.getPhraseDao() as BaseDao<Any?>
    fun vocabularyWordDao() = appDatabase.getTopicDao()
    fun vocabularyPhraseDao() = appDatabase.getReviewDao()
}
