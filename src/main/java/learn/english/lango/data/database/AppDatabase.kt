/*
 * Lists the DAO accessors of a Room database; each abstract getter hands out one DAO and the class
 * holds no state. Two simple names recur across packages, so one of each pair is imported under an
 * alias.
 */
package learn.english.lango.data.database

import androidx.room.RoomDatabase
import app.course.dao.AccuracyDao
import app.content.db.CardDao
import app.data.dao.HistoryDao
import app.content.db.PhraseDao
import app.content.db.ScoreDao
import app.content.db.SentenceDao
import app.content.db.ExampleDao
import app.data.dao.ItemDao
import app.content.db.LessonDao
import app.content.db.ListDao
import app.course.dao.MasteryDao
import app.data.dao.ProgressDao as UserSessionDao
import app.data.dao.RecordDao
import app.content.db.ReviewDao
import app.data.phrase.SessionEventDao
import app.data.phrase.SessionItemDao
import app.data.phrase.SessionTagDao
import app.content.db.TopicDao
import app.course.dao.TrendDao
import app.course.dao.ActivityStatsDao
import app.course.dao.ForecastDao
import app.course.dao.HistoryDao as CourseLessonDao
import app.data.phrase.SessionDao
import app.data.phrase.SessionResultDao
import app.content.db.TagDao
import app.content.db.GoalDao
import app.data.dao.IdDao
import app.content.db.NoteDao
import app.content.db.ProgressDao
import app.data.phrase.SessionNoteDao
import app.data.dao.SummaryDao

abstract class AppDatabase : RoomDatabase() {

    /**
     * The return type, not the getter name, decides which DAO is supplied: getCourseDao yields a
     * CourseLessonDao, getWordDao a ForecastDao, getSessionDao an ItemDao. Pick a getter by its type.
     */
    abstract fun getCourseDao(): CourseLessonDao
    abstract fun getWordDao(): ForecastDao
    abstract fun getGrammarDao(): ActivityStatsDao
    abstract fun getExerciseDao(): SummaryDao
    abstract fun getLessonDao(): AccuracyDao
    /**
     * Returns app.data.dao.HistoryDao; the app.course.dao HistoryDao is the one imported as
     * CourseLessonDao and returned by getCourseDao.
     */
    abstract fun getQuizDao(): HistoryDao
    abstract fun getBookmarkDao(): ScoreDao
    abstract fun getVoiceDao(): MasteryDao
    abstract fun getTagDao(): CardDao
    abstract fun getTopicDao(): SessionResultDao
    abstract fun getFavoriteDao(): PhraseDao
    /**
     * Returns app.content.db.ProgressDao, not the app.data.dao ProgressDao that getSettingsDao
     * returns as UserSessionDao.
     */
    abstract fun getNoteDao(): ProgressDao
    abstract fun getSessionNoteDao(): SessionNoteDao
    abstract fun getSearchDao(): NoteDao
    abstract fun getProgressDao(): IdDao
    abstract fun getReminderDao(): LessonDao
    abstract fun getReviewDao(): SessionItemDao
    abstract fun getScheduleDao(): GoalDao
    abstract fun getAchievementDao(): ExampleDao
    abstract fun getGoalDao(): TopicDao
    abstract fun getHistoryDao(): RecordDao
    abstract fun getStatsDao(): TrendDao
    abstract fun getImageDao(): ListDao
    abstract fun getAudioDao(): ReviewDao
    abstract fun getPhraseDao(): SessionTagDao
    abstract fun getSentenceDao(): SessionEventDao
    abstract fun getSessionDao(): ItemDao
    /**
     * UserSessionDao is the alias for app.data.dao.ProgressDao.
     */
    abstract fun getSettingsDao(): UserSessionDao
    /**
     * Returns app.data.phrase.SessionDao; SessionEventDao, SessionItemDao, SessionTagDao,
     * SessionResultDao and SessionNoteDao come from the same package and are reached through
     * getSentenceDao, getReviewDao, getPhraseDao, getTopicDao and getSessionNoteDao.
     */
    abstract fun getSessionSealedDao(): SessionDao
    abstract fun getDownloadDao(): TagDao
    /**
     * Returns SentenceDao from app.content.db, while getSentenceDao returns SessionEventDao.
     */
    abstract fun getCategoryDao(): SentenceDao

}
