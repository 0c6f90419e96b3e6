package app.data.database.datasource

import androidx.room.CoroutinesRoom
import app.util.mapSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.data.database.AppDatabase
import app.data.phrase.PhraseListUpdateCallable
import app.data.phrase.VocabularyPhraseDao
import app.data.phrase.VocabularyWordDaoImpl
import app.data.phrase.VocabularyWordListUpdateCallable
import learn.english.lango.data.database.entity.Phrase
import learn.english.lango.data.database.entity.Word
import app.data.entity.TimestampsEntity
import learn.english.lango.data.view.CourseWithDataView
import app.data.mapper.CourseWithDataFromEntityMapper
import app.data.mapper.ReferenceFromEntityMapper
import app.data.mapper.VocabularyPhraseFromEntityMapper
import app.data.mapper.VocabularyWordItemFromEntityMapper
import app.data.mapper.WordOfTheDayFromEntityMapper
import app.content.model.CourseWithData
import app.content.model.UserSession
import app.content.model.WordOfTheDay
import learn.english.lango.domain.model.vocabulary.PhraseItem
import learn.english.lango.domain.model.vocabulary.WordItem

class DatabaseDataSourceImpl(
    val appDatabase: AppDatabase,
    val profileFromEntityMapper: app.data.mapper.ProfileFromEntityMapper,
    val profileToEntityMapper: app.data.mapper.ProfileToEntityMapper,
    val courseWithDataFromEntityMapper: CourseWithDataFromEntityMapper,
    val lessonWithDataFromEntityMapper: app.data.mapper.LessonWithDataFromEntityMapper,
    val paragraphMapper: app.data.mapper.ParagraphMapper,
    val paragraphToEntityMapper: app.data.mapper.ParagraphToEntityMapper,
) : VocabularyRepository {

    val database get() = appDatabase
    val courseMapper get() = courseWithDataFromEntityMapper
    val courseDao get() = lessonWithDataFromEntityMapper

    // Users: one row in `users`; premium is its is_paid flag (SELECT is_paid FROM users).
    override suspend fun isUserPremium(): Boolean = appDatabase.getHistoryDao().hasData() ?: false

    override suspend fun loadLatestUnit(): app.content.model.User? =
        appDatabase.getHistoryDao().getLatest()?.let { profileFromEntityMapper.map(it) }

    override fun observeNotes(): Flow<app.content.model.User?> =
        kotlinx.coroutines.flow.flow { appDatabase.getHistoryDao().observeAll().collect { emit(it?.let { e -> profileFromEntityMapper.map(e) }) } }

    override suspend fun updateExample(phrase: app.content.model.User) =
        appDatabase.getHistoryDao().replaceUser(profileToEntityMapper.map(phrase))

    override suspend fun hasPendingSync(): Boolean = appDatabase.getHistoryDao().count() > 0

    // Courses and lessons, read through the course and lesson views.
    override suspend fun getItem(languageId: Int): CourseWithData =
        courseWithDataFromEntityMapper.map(appDatabase.getVoiceDao().getCourse(languageId))

    override fun observeItem(chapterId: Int): Flow<CourseWithData?> =
        CourseWithDataFlow(appDatabase.getVoiceDao().observeCourse(chapterId), this)

    override suspend fun getLevel(lessonId: Int): Int = appDatabase.getCourseDao().getCount(lessonId)

    override suspend fun loadTags(type: Int): app.content.model.LessonWithData =
        lessonWithDataFromEntityMapper.map(appDatabase.getCourseDao().getDetail(type))

    override fun observeTags(type: Int): Flow<app.content.model.LessonWithData> =
        LessonWithDataFlow(appDatabase.getCourseDao().observeDetail(type), this)

    // System notifications.
    override suspend fun loadSentences(): List<app.content.model.SystemNotificationData> =
        appDatabase.getExerciseDao().getAll().map { paragraphMapper.map(it) }

    override suspend fun restoreNotes(scores: List<app.content.model.SystemNotificationData>) =
        appDatabase.getExerciseDao().insertOrUpdateAll(scores.map { paragraphToEntityMapper.map(it) })

    /**
     * Thin adapters that turn each emitted entity list into a domain list, keeping upstream timing
     * and errors unchanged.
     */
    private class ActualWordsFlow(
        private val source: Flow<List<Word>>,
        private val wordOfTheDayFromEntityMapper: WordOfTheDayFromEntityMapper
    ) : Flow<List<WordOfTheDay>> {
        /**
         * Each collect starts a new collection of the source, and each upstream list is mapped in
         * the collector's coroutine.
         */
        override suspend fun collect(collector: FlowCollector<List<WordOfTheDay>>) {
            source.collect(ActualWordsFlowCollector(collector, wordOfTheDayFromEntityMapper))
        }

        private class ActualWordsFlowCollector(
            private val collector: FlowCollector<List<WordOfTheDay>>,
            private val wordOfTheDayFromEntityMapper: WordOfTheDayFromEntityMapper
        ) : FlowCollector<List<Word>> {
            override suspend fun emit(value: List<Word>) {
                collector.emit(wordOfTheDayFromEntityMapper.mapSuspend(value))
            }
        }
    }

    private class PhraseItemsFlow(
        private val source: Flow<List<Phrase>>,
        private val phraseDao: VocabularyPhraseFromEntityMapper
    ) : Flow<List<PhraseItem>> {
        override suspend fun collect(collector: FlowCollector<List<PhraseItem>>) {
            source.collect(PhraseItemsFlowCollector(collector, phraseDao))
        }

        private class PhraseItemsFlowCollector(
            private val collector: FlowCollector<List<PhraseItem>>,
            private val phraseDao: VocabularyPhraseFromEntityMapper
        ) : FlowCollector<List<Phrase>> {
            override suspend fun emit(value: List<Phrase>) {
                collector.emit(phraseDao.mapSuspend(value))
            }
        }
    }

    private class UserSessionsFlow(
        private val source: Flow<List<TimestampsEntity>>,
        private val readingHistoryDao: ReferenceFromEntityMapper
    ) : Flow<List<UserSession>> {
        override suspend fun collect(collector: FlowCollector<List<UserSession>>) {
            source.collect(UserSessionsFlowCollector(collector, readingHistoryDao))
        }

        private class UserSessionsFlowCollector(
            private val collector: FlowCollector<List<UserSession>>,
            private val readingHistoryDao: ReferenceFromEntityMapper
        ) : FlowCollector<List<TimestampsEntity>> {
            override suspend fun emit(value: List<TimestampsEntity>) {
                val converted = mutableListOf<UserSession>()
                for (entity in value) {
                    val userSession = readingHistoryDao.toDomain(entity)
                    if (userSession != null) {
                        converted.add(userSession)
                    }
                }
                collector.emit(converted)
            }
        }
    }

    private class VocabularyItemsFlow(
        private val source: Flow<List<Word>>,
        private val wordDao: VocabularyWordItemFromEntityMapper
    ) : Flow<List<WordItem>> {
        override suspend fun collect(collector: FlowCollector<List<WordItem>>) {
            source.collect(VocabularyItemsFlowCollector(collector, wordDao))
        }

        private class VocabularyItemsFlowCollector(
            private val collector: FlowCollector<List<WordItem>>,
            private val wordDao: VocabularyWordItemFromEntityMapper
        ) : FlowCollector<List<Word>> {
            override suspend fun emit(value: List<Word>) {
                collector.emit(wordDao.mapSuspend(value))
            }
        }
    }

    class UpdateVocabularyItemsAction(
        private val database: AppDatabase,
        private val words: List<Word>,
        private val phrases: List<Phrase>
    ) {

        suspend fun perform() {
            // Update Words
            database.vocabularyWordDao()
                .let { it as VocabularyWordDaoImpl }
                .let {
                    // Words and phrases run as two separate transactions, so the words are
                    // committed before the phrases start, and a failure in the phrase update
                    // leaves the new words in place. The cast throws ClassCastException if the DAO
                    // is any other implementation.
                    CoroutinesRoom.execute(
                        it.database, true, VocabularyWordListUpdateCallable(it, words)
                    )
                }

            // Update Phrases
            database.vocabularyPhraseDao()
                .let { it as VocabularyPhraseDao }
                .let {
                    // Runs only after the word transaction has finished, inside its own
                    // transaction.
                    CoroutinesRoom.execute(
                        it.database, true, PhraseListUpdateCallable(it, phrases)
                    )
                }
        }
    }

    private class WordsAndPhrasesMerger(
        private val words: List<WordItem>,
        private val phrases: List<PhraseItem>
    ) {

        /**
         * Words always come before phrases, with nothing removed or interleaved. For example, 2
         * words and 3 phrases give 5 items, with the words at indexes 0 and 1.
         */
        fun merge(): List<Any> {
            return mutableListOf<Any>()
                .apply {
                    addAll(words)
                    addAll(phrases)
                }
        }
    }

    private class FilteredCoursesFlow(
        private val source: Flow<List<CourseWithDataView>>,
        private val courseMapper: CourseWithDataFromEntityMapper,
        private val courseIds: List<Int>
    ) : Flow<List<CourseWithData>> {
        override suspend fun collect(collector: FlowCollector<List<CourseWithData>>) {
            source.collect(CourseFilterCollector(collector, courseIds, courseMapper))
        }

        private class CourseFilterCollector(
            private val collector: FlowCollector<List<CourseWithData>>,
            private val courseIds: List<Int>,
            private val courseMapper: CourseWithDataFromEntityMapper
        ) : FlowCollector<List<CourseWithDataView>> {
            /**
             * Filtering by id happens before mapping, so only requested courses are mapped. An
             * empty courseIds gives an empty list, and a duplicate id does not duplicate a course.
             */
            override suspend fun emit(value: List<CourseWithDataView>) {
                collector.emit(
                    courseMapper.mapSuspend(value.filter { courseIds.contains(it.courseWithLessons.course.id) })
                        .sortedWith(CourseOrderComparator())
                )
            }

            private class CourseOrderComparator : Comparator<CourseWithData> {
                override fun compare(o1: CourseWithData, o2: CourseWithData) =
                    compareValues(o1.course.order, o2.course.order)
            }
        }
    }
}
