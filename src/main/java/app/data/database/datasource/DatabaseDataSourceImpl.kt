/*
 * Implements the vocabulary repository on the Room database AppDatabase. It reads and writes
 * through DAOs where the code uses one, and through raw SQL on the writable SQLite handle
 * elsewhere. Raw statements go through exec, rows and read, which bind arguments into
 * SimpleSQLiteQuery and turn each cursor row into an entity with a small parser. Observing methods
 * use observe or CoroutinesRoom.createFlow, and the nested Flow classes map every emitted list
 * into domain models. Multi-step writes run inside appDatabase.withTransaction, and the io helper
 * runs blocking calls inline while that transaction is open.
 */
package app.data.database.datasource

import androidx.room.CoroutinesRoom
import android.database.Cursor
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import app.content.model.BooksLastReadChapter
import app.content.model.Chapter
import app.content.model.Content
import app.content.model.Course
import app.content.model.CourseProgress
import app.content.model.DailyExerciseLog
import app.content.model.ExerciseProgress
import app.content.model.Lesson
import app.content.model.LessonProgress
import app.content.model.LessonWithData
import app.content.model.PlaybackSpeed
import app.content.model.ReaderConfig
import app.content.model.SystemNotificationData
import app.content.model.Tag
import app.content.model.TagType
import app.content.model.TranslationParagraph
import app.content.model.WordWithForms
import app.content.model.WordWithFormsAndStatus
import app.data.entity.DailyExerciseLogEntity
import app.data.entity.ReaderConfigEntity
import app.data.entity.join.Bookmark
import app.data.entity.join.CfiPosition
import app.data.entity.join.ContentRating
import app.data.entity.join.ReadingHistory
import app.data.entity.progress.ExerciseProgressEntity
import app.data.entity.translation.LevelScore
import app.data.entity.translation.PointsRank
import app.data.entity.translation.StartEnd
import app.data.mapper.TypedIdMapper
import app.data.model.progress.WordWithWordFormsProjection
import app.domain.model.LearningStatus
import app.vocabulary.entity.PhraseEntity
import app.vocabulary.entity.VocabularyPhraseEntity
import app.vocabulary.entity.VocabularyWordEntity
import app.vocabulary.entity.WordEntity
import app.vocabulary.entity.WordFormsEntity
import courses.summary.lessonitem.LessonItem
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import learn.english.lango.data.view.VocabularyPhraseView
import learn.english.lango.data.view.VocabularyWordReview
import learn.english.lango.data.view.VocabularyWordWithForms
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import app.util.mapSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.data.database.AppDatabase
import app.data.phrase.PhraseListUpdateCallable
import app.data.phrase.VocabularyPhraseDao
import app.data.phrase.VocabularyWordDaoImpl
import app.data.phrase.VocabularyWordListUpdateCallable
import learn.english.lango.data.view.VocabularyPhraseView as Phrase
import learn.english.lango.data.view.VocabularyWordWithForms as Word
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

/**
 * All collaborators arrive through the constructor; the class itself creates only the WordDaos
 * wrapper and the column converters below.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class DatabaseDataSourceImpl(
    val appDatabase: AppDatabase,
    val profileFromEntityMapper: app.data.mapper.ProfileFromEntityMapper,
    val profileToEntityMapper: app.data.mapper.ProfileToEntityMapper,
    val studyItemMapper: app.data.mapper.StudyItemMapper,
    val referenceFromEntityMapper: ReferenceFromEntityMapper,
    val contentToEntityMapper: app.data.mapper.ContentToEntityMapper,
    val contentFromEntityMapper: app.data.mapper.ContentFromEntityMapper,
    val contentWithTagsFromEntityMapper: app.data.mapper.ContentWithTagsFromEntityMapper,
    val contentToDomainMapper: app.data.mapper.ContentToDomainMapper,
    val wordToEntityMapper: app.data.mapper.WordToEntityMapper,
    val readingSessionMapper: app.data.mapper.ReadingSessionMapper,
    val chapterMapper: app.data.mapper.ChapterMapper,
    val chapterToEntityMapper: app.data.mapper.ChapterToEntityMapper,
    val vocabularyWordItemFromEntityMapper: VocabularyWordItemFromEntityMapper,
    val wordWithFormsAndStatusFromEntityMapper: app.data.mapper.WordWithFormsAndStatusFromEntityMapper,
    val wordItemToEntityMapper: app.data.mapper.WordItemToEntityMapper,
    val vocabularyPhraseFromEntityMapper: VocabularyPhraseFromEntityMapper,
    val wordOfTheDayToEntityMapper: app.data.mapper.WordOfTheDayToEntityMapper,
    val wordOfTheDayFromEntityMapper: WordOfTheDayFromEntityMapper,
    val translationParagraphToEntityMapper: app.data.mapper.TranslationParagraphToEntityMapper,
    val paragraphFromEntityMapper: app.data.mapper.ParagraphFromEntityMapper,
    val chapterFromEntityMapper: app.data.mapper.ChapterFromEntityMapper,
    val chapterTranslationParagraphToEntityMapper: app.data.mapper.ChapterTranslationParagraphToEntityMapper,
    val chapterParagraphMapper: app.data.mapper.ChapterParagraphMapper,
    val chapterToEntityMapper2: app.data.mapper.ChapterToEntityMapper2,
    val exerciseToDomainMapper: app.data.mapper.ExerciseToDomainMapper,
    val exerciseMapper: app.data.mapper.ExerciseMapper,
    val exerciseFromEntityMapper: app.data.mapper.ExerciseFromEntityMapper,
    val courseToEntityMapper: app.data.mapper.CourseToEntityMapper,
    val lessonFromEntityMapper: app.data.mapper.LessonFromEntityMapper,
    val lessonToEntityMapper: app.data.mapper.LessonToEntityMapper,
    val courseProgressToEntityMapper: app.data.mapper.CourseProgressToEntityMapper,
    val lessonProgressToEntityMapper: app.data.mapper.LessonProgressToEntityMapper,
    val exerciseToEntityMapper: app.data.mapper.ExerciseToEntityMapper,
    val courseProgressFromEntityMapper: app.data.mapper.CourseProgressFromEntityMapper,
    val courseWithDataFromEntityMapper: CourseWithDataFromEntityMapper,
    val lessonWithDataFromEntityMapper: app.data.mapper.LessonWithDataFromEntityMapper,
    val wordFromEntityMapper: app.data.mapper.WordFromEntityMapper,
    val phraseToEntityMapper: app.data.mapper.PhraseToEntityMapper,
    val phraseItemToEntityMapper: app.data.mapper.PhraseItemToEntityMapper,
    val paragraphMapper: app.data.mapper.ParagraphMapper,
    val paragraphToEntityMapper: app.data.mapper.ParagraphToEntityMapper,
    val wordFormToEntityMapper: app.data.mapper.WordFormToEntityMapper,
) : VocabularyRepository {

    // The names the helper flows and blocks of this package reach the database and mappers by.
    val database = WordDaos(appDatabase)
    // Read-only aliases: each getter returns the very mapper instance passed to the constructor,
    // evaluated on every access. Whatever the alias says, the type is the one on the right-hand
    // side.
    val courseMapper get() = courseWithDataFromEntityMapper
    val courseDao get() = lessonWithDataFromEntityMapper
    val chapterDao get() = contentFromEntityMapper
    val bookDao get() = contentWithTagsFromEntityMapper
    val dailyExerciseLogFromEntityMapper get() = readingSessionMapper

    // Evaluated on every use, so exec always goes through the open helper's current writable
    // database rather than a reference captured at construction.
    private val db get() = appDatabase.openHelper.writableDatabase
    // Column converters: dates turns stored longs into LocalDateTime and back (toLevel/fromLevel),
    // days does the same for LocalDate (toCode/fromCode), and seconds turns the stored reading
    // time into the value DailyExerciseLogEntity takes.
    private val dates = app.data.converter.LevelConverter()
    private val days = app.data.converter.CodeConverter()
    private val seconds = app.data.converter.DateTimeConverter()

    /**
     * Room's DAO reads are blocking; they run off the caller's thread, except inside a transaction,
     * which Room confines to its own thread.
     */
    private suspend fun <T> io(block: () -> T): T =
        if (appDatabase.inTransaction()) block() else withContext(Dispatchers.IO) { block() }

    // The vararg values become execSQL's bound-argument array, one per ? in sql. Table and column
    // names cannot be bound, so callers splice them into sql from literals or the companion
    // constants.
    private suspend fun exec(sql: String, vararg args: Any?) = io { db.execSQL(sql, args) }

    // Suspending form of read: it goes through io, so a call made outside a transaction moves to
    // Dispatchers.IO, and a call inside one runs on the transaction's thread.
    private suspend fun <T> rows(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> = io { read(sql, args, read) }

    // Materializes the whole cursor into a list of c.count entries, moving to each position before
    // calling the parser. use closes the cursor even when a parser throws. An empty result gives
    // an empty list, which callers turn into a default with firstOrNull.
    private fun <T> read(sql: String, args: Array<out Any?>, read: (Cursor) -> T): List<T> =
        appDatabase.query(SimpleSQLiteQuery(sql, args)).use { c -> List(c.count) { c.moveToPosition(it); read(c) } }

    // Room's flow runs the query once on collection and again whenever a table in tables is
    // invalidated. The array must therefore name every table the SQL reads; a change to an
    // unlisted table does not re-emit.
    private fun <T> observe(tables: Array<String>, sql: String, vararg args: Any?, read: (Cursor) -> T): Flow<List<T>> =
        CoroutinesRoom.createFlow(appDatabase, false, tables, Callable { read(sql, args, read) })

    // One placeholder per id, e.g. [4, 7, 9] gives (?,?,?), and callers spread the same ids as the
    // arguments. An empty list gives (), which SQLite accepts as an empty set that matches no row.
    private fun inClause(ids: List<Int>) = ids.joinToString(",", "(", ")") { "?" }

    // The helpers look columns up by name and throw IllegalArgumentException when the result has
    // no such column. int does no NULL check, while long and text return null for a NULL value.
    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.long(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
    private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    // Users: one row in `users`; premium is its is_paid flag (SELECT is_paid FROM users).
    override suspend fun isUserPremium(): Boolean = io { appDatabase.getHistoryDao().hasData() } ?: false

    // Null when the DAO finds no row; otherwise profileFromEntityMapper maps the entity.
    override suspend fun loadLatestUnit(): app.content.model.User? =
        io { appDatabase.getHistoryDao().getLatest() }?.let { profileFromEntityMapper.map(it) }

    // A null row passes through as a null emission instead of being filtered, so collectors also
    // see the user row disappearing.
    override fun observeNotes(): Flow<app.content.model.User?> =
        appDatabase.getHistoryDao().observeAll().map { it?.let { e -> profileFromEntityMapper.map(e) } }

    // Maps the domain user to an entity and hands it to replaceUser; this call is not wrapped in
    // io.
    override suspend fun updateExample(phrase: app.content.model.User) =
        appDatabase.getHistoryDao().replaceUser(profileToEntityMapper.map(phrase))

    // Writes the entries one by one in list order, each a separate call outside any transaction. A
    // failure partway leaves the earlier ones saved, unless the caller wraps the whole call in
    // withTransaction.
    override suspend fun insertExamples(entries: List<app.content.model.User>) = entries.forEach { updateExample(it) }

    // An empty table gives a count of 0 and so false.
    override suspend fun hasPendingSync(): Boolean = io { appDatabase.getHistoryDao().count() } > 0

    /** The user's daily lesson duration, the target the daily reading goal is measured against. */
    override fun getZone(): Duration = appDatabase.getHistoryDao().getLatestDate() ?: Duration.ofMinutes(5)

    // Passes the DAO flow through unmapped; null emissions reach the collector.
    override fun observeWords(): Flow<Duration?> = appDatabase.getHistoryDao().observeDates()

    // Sessions of app use, in `user_sessions`.
    override suspend fun loadLatestEntry(): UserSession? =
        referenceFromEntityMapper.map(io { appDatabase.getSettingsDao().getFirst() })

    // Takes the last session of each emitted list. mapNotNull drops the null that lastOrNull gives
    // for an empty list, so nothing is emitted until at least one session exists.
    override fun observeUserSession(): Flow<UserSession> = observeUserSessions().mapNotNull { it.lastOrNull() }

    // UserSessionsFlow maps each list and drops entities the mapper turns into null.
    override fun observeUserSessions(): Flow<List<UserSession>> =
        UserSessionsFlow(appDatabase.getSettingsDao().observeAll(), referenceFromEntityMapper)

    // studyItemMapper turns the session into its entity before insertOrUpdate.
    override suspend fun insertEntry(entry: UserSession) = appDatabase.getSettingsDao().insertOrUpdate(studyItemMapper.map(entry))

    // Same write as insertEntry under a second name; the other insertSession overload takes
    // BooksLastReadChapter and writes elsewhere.
    override suspend fun insertSession(entry: UserSession) = insertEntry(entry)

    // Reader settings: a single row in `reader_config`.
    private fun readerConfig(c: Cursor) = chapterMapper.map(ReaderConfigEntity(c.int("id"), c.int("textSize"), c.int("ttsSpeed")))

    // Reads at most one row. An empty table gives the default ReaderConfig with text size 100 and
    // normal speed, and the default is not written back.
    override suspend fun loadLatestLessons(): ReaderConfig =
        rows("SELECT * FROM reader_config LIMIT 1") { readerConfig(it) }.firstOrNull() ?: ReaderConfig(DEFAULT_TEXT_SIZE, PlaybackSpeed.NORMAL)

    // Emits the same default as loadLatestLessons while the table is empty, so every emission is a
    // non-null ReaderConfig.
    override fun observeReaderConfig(): Flow<ReaderConfig> =
        observe(arrayOf("reader_config"), "SELECT * FROM reader_config LIMIT 1") { readerConfig(it) }
            .map { it.firstOrNull() ?: ReaderConfig(DEFAULT_TEXT_SIZE, PlaybackSpeed.NORMAL) }

    // chapterToEntityMapper turns the config into its entity, which the quiz DAO then inserts or
    // updates.
    override suspend fun saveDeck(config: ReaderConfig) = appDatabase.getQuizDao().insertOrUpdate(chapterToEntityMapper.map(config))

    // Daily exercise log: reading time and trained words per day, sent to the server as the daily goal.
    private fun dailyLog(c: Cursor) = DailyExerciseLogEntity(
        c.int("id"), days.toCode(c.long("date"))!!, seconds.toDateTime(c.long("reading_seconds")),
        c.long("words_trained")?.toInt(), c.int("is_synced") == 1,
    )

    // The date is bound as its day code, and firstOrNull turns an empty result into null.
    // DailyExerciseLogFlow then gets that flow together with this data source.
    override fun observeWordById(word: LocalDate): Flow<DailyExerciseLog?> = DailyExerciseLogFlow(
        observe(arrayOf("daily_exercise_log"), "SELECT * FROM daily_exercise_log WHERE date=? LIMIT 1", days.fromCode(word)) { dailyLog(it) }
            .map { it.firstOrNull() }, this,
    )

    /** The days from [date] on with words trained (the week's training days). */
    override suspend fun getDates(date: LocalDate): List<LocalDate> =
        rows("SELECT date FROM daily_exercise_log WHERE date>=? AND words_trained>0 ORDER BY date", days.fromCode(date)) { days.toCode(it.getLong(0))!! }

    // Returns only rows with is_synced=0, converted through readingSessionMapper.toReadingSession.
    // addToDailyLog resets is_synced to 0 on every addition, so a day already sent returns here
    // after more reading or training.
    override suspend fun loadAllCards(): List<DailyExerciseLog> =
        rows("SELECT * FROM daily_exercise_log WHERE is_synced=0") { readingSessionMapper.toReadingSession(dailyLog(it)) }

    /** Logs the server has accepted are marked synced; they stay for the week's statistics. */
    override suspend fun deleteLessonsByIds(lessonIds: List<Int>) =
        exec("UPDATE daily_exercise_log SET is_synced=1 WHERE id IN ${inClause(lessonIds)}", *lessonIds.toTypedArray())

    // Two-step upsert inside one transaction: create the day's zeroed row if missing, then add
    // amount to column and clear is_synced. Example: with no row for the day, setDueTime(day, 90)
    // inserts a row with 0 and 0, then reading_seconds becomes 0+90=90; a later call with 30 makes
    // it 120. column is spliced into the SQL, and only the two literal names passed below reach
    // it.
    private suspend fun addToDailyLog(date: LocalDate, column: String, amount: Long) = appDatabase.withTransaction {
        // A single statement both checks and inserts, so a day that already has a row never gets a
        // second one. The date code is bound twice: once as the inserted value and once for the
        // NOT EXISTS check.
        exec("INSERT INTO daily_exercise_log (date, reading_seconds, words_trained, is_synced) SELECT ?, 0, 0, 0 WHERE NOT EXISTS (SELECT 1 FROM daily_exercise_log WHERE date=?)", days.fromCode(date), days.fromCode(date))
        // IFNULL treats a NULL total as 0 before adding. Setting is_synced=0 queues the day for
        // the next upload through loadAllCards.
        exec("UPDATE daily_exercise_log SET $column=IFNULL($column, 0)+?, is_synced=0 WHERE date=?", amount, days.fromCode(date))
    }

    /** Adds [time] trained words to the day's log. */
    override suspend fun updateDueTime(word: LocalDate, time: Int) = addToDailyLog(word, "words_trained", time.toLong())

    /** Adds [time] seconds of reading to the day's log. */
    override suspend fun setDueTime(word: LocalDate, time: Long) = addToDailyLog(word, "reading_seconds", time)

    // Library content (`content`) with its bookmark and last-reading dates.
    override suspend fun getContent(id: Int): Content = contentFromEntityMapper.map(io { appDatabase.getScheduleDao().getContent(id) })

    // ContentByIdFlow gets the DAO flow and this data source.
    override fun observeCards(flowId: Int): Flow<Content?> = ContentByIdFlow(appDatabase.getScheduleDao().observeContent(flowId), this)

    // The suspending mapper maps the whole list again on each emission.
    override fun observeAllLists(): Flow<List<Content>> =
        appDatabase.getScheduleDao().observeAllContent().map { contentFromEntityMapper.mapSuspend(it) }

    // Maps to Content the content rows that the schedule DAO returns from getUnsyncedContent.
    override suspend fun loadAllTags(): List<Content> = contentFromEntityMapper.mapSuspend(io { appDatabase.getScheduleDao().getUnsyncedContent() })

    // Hands the ids to the schedule DAO's updateIds inside io.
    override suspend fun removeExamples(ids: List<Int>) = io { appDatabase.getScheduleDao().updateIds(ids) }

    // Progress of one content item as a Float, read and written through the schedule DAO's
    // getProgress and setProgress.
    override suspend fun getWeight(lessonId: Int): Float = io { appDatabase.getScheduleDao().getProgress(lessonId) }

    override suspend fun setWeight(scoreId: Int, rank: Float) = io { appDatabase.getScheduleDao().setProgress(scoreId, rank) }

    // The flag behind isFavorite and setFavorite is read and written through the schedule DAO's
    // isFlagged and setFlagged.
    override suspend fun isFavorite(phraseId: Int): Boolean = io { appDatabase.getScheduleDao().isFlagged(phraseId) }

    override suspend fun setFavorite(wordId: Int, favorite: Boolean) = io { appDatabase.getScheduleDao().setFlagged(wordId, favorite) }

    /** Saves the library list with each content's tags. */
    override suspend fun removeTags(words: List<Content>) = appDatabase.withTransaction {
        // Writes content rows first, then tags, then the content-tag links, so each StartEnd pair
        // refers to rows saved earlier in the same transaction. If any step throws, the whole save
        // rolls back.
        appDatabase.getScheduleDao().insertOrUpdateAll(contentToEntityMapper.mapSuspend(words))
        // distinctBy keeps a tag shared by several contents from being written once per content;
        // the first occurrence of each id is kept.
        addHistory(words.flatMap { it.tags }.distinctBy { it.id })
        // One StartEnd per content and tag: content 3 with tags 1 and 2 gives (3,1) and (3,2).
        appDatabase.getFavoriteDao().insertOrUpdateAll(words.flatMap { content -> content.tags.map { StartEnd(content.id, it.id) } })
    }

    // Both delegate to the schedule DAO inside io, deleteIds with the given ids and reset with
    // none.
    override suspend fun deleteSentences(notificationIds: List<Int>) = io { appDatabase.getScheduleDao().deleteIds(notificationIds) }

    override suspend fun reset() = io { appDatabase.getScheduleDao().reset() }

    // The content's bookmark date, or null when it has no row. The stored long is converted
    // through dates.toLevel.
    override suspend fun loadLessonItem(contentId: Int): LocalDateTime? =
        rows("SELECT bookmarked_date FROM contents_bookmarked_date_entity WHERE content_id=?", contentId) { dates.toLevel(it.getLong(0)) }.firstOrNull()

    // Writes a Bookmark row through the download DAO; unarchive removes the same table's row with
    // raw SQL.
    override suspend fun updateNotes(lessonId: Int, entry: LocalDateTime) = appDatabase.getDownloadDao().insertOrUpdate(Bookmark(lessonId, entry))

    // Deletes by content_id; an id that was never bookmarked deletes nothing.
    override suspend fun unarchive(sessionId: Int) = exec("DELETE FROM contents_bookmarked_date_entity WHERE content_id=?", sessionId)

    // Never-read content gets LocalDateTime.MIN, which compares before every real date.
    override suspend fun getLessonItem(lessonId: Int): LocalDateTime =
        rows("SELECT last_reading_date FROM contents_last_reading_date WHERE content_id=?", lessonId) { dates.toLevel(it.getLong(0)) }.firstOrNull()
            ?: LocalDateTime.MIN

    // Stores the last reading date as a ReadingHistory row through the search DAO.
    override suspend fun updateSession(sessionId: Int, entry: LocalDateTime) =
        appDatabase.getSearchDao().insertOrUpdate(ReadingHistory(sessionId, entry))

    // Content rating (`content_rating`).
    override suspend fun isDone(phraseId: Int): Boolean =
        rows("SELECT 1 FROM content_rating WHERE content_id=?", phraseId) { true }.isNotEmpty()

    // Stores the rating with its third field false. isDone only checks that a row exists, not what
    // it holds.
    override suspend fun rateContent(contentId: Int, isPositive: Boolean) =
        appDatabase.getReminderDao().insertOrUpdate(ContentRating(contentId, isPositive, false))

    // Book chapters (`chapters`) and the last read chapter of each book.
    override suspend fun loadPending(labelId: Int): List<Chapter> =
        contentWithTagsFromEntityMapper.mapSuspend(io { appDatabase.getTagDao().getSections(labelId) })

    // UpdatableBookChaptersFlow gets the DAO flow and this data source.
    override fun observeByIds(ids: Int): Flow<List<Chapter>?> = UpdatableBookChaptersFlow(appDatabase.getTagDao().observeSections(ids), this)

    // A TypedIdMapper is built per call with wordId and maps each chapter before the tag DAO
    // writes them all.
    override suspend fun replaceCategories(wordId: Int, categories: List<Chapter>) =
        appDatabase.getTagDao().insertOrUpdateAll(TypedIdMapper(wordId).mapSuspend(categories))

    // These delegate to the tag DAO inside io: clearIds, getUnsyncedChapters and updateIds.
    override suspend fun removeItems(ids: List<Int>) = io { appDatabase.getTagDao().clearIds(ids) }

    override suspend fun loadCategories(): List<Chapter> = contentToDomainMapper.mapSuspend(io { appDatabase.getTagDao().getUnsyncedChapters() })

    override suspend fun deleteReviews(chapterIds: List<Int>) = io { appDatabase.getTagDao().updateIds(chapterIds) }

    // Chapter progress, read and written through the tag DAO's getProgress and setProgress.
    override suspend fun getScore(lessonId: Int): Float = io { appDatabase.getTagDao().getProgress(lessonId) }

    override suspend fun setScore(lessonId: Int, score: Float) = io { appDatabase.getTagDao().setProgress(lessonId, score) }

    // Deletes every row of chapters; chapter_files rows stay in place.
    override suspend fun clearAll() = exec("DELETE FROM chapters")

    /** Forgets the downloaded translations, so they are fetched again in the new language. */
    override suspend fun clearCache() = appDatabase.withTransaction {
        // An empty string marks a missing key. The fileColumn getters also return "" for a NULL
        // value, and deleteById and archive test the keys with isBlank. All four statements run in
        // one transaction, so a reader never sees keys cleared while the cached paragraphs they
        // point to remain.
        exec("UPDATE chapter_files SET last_words_json_file='', last_translation_paragraphs_json_file=''")
        exec("UPDATE article_files SET last_words_json_file='', last_translation_paragraphs_json_file=''")
        // These two deletes empty the tables for every article and chapter, not per id.
        exec("DELETE FROM translation_paragraphs")
        exec("DELETE FROM chapter_translation_paragraphs")
    }

    // cfi is read as "" when NULL. The first row for the book, or null when there is none, goes to
    // BookLastReadChapterFlow.
    override fun observeSession(sessionId: Int): Flow<BooksLastReadChapter?> = BookLastReadChapterFlow(
        observe(arrayOf("books_last_read_chapters"), "SELECT * FROM books_last_read_chapters WHERE book_id=?", sessionId) {
            CfiPosition(it.int("book_id"), it.int("chapter_id"), it.text("cfi") ?: "")
        }.map { it.firstOrNull() }, this,
    )

    // exerciseToDomainMapper turns the last read chapter into its entity, which the audio DAO then
    // inserts or updates.
    override suspend fun insertSession(session: BooksLastReadChapter) = appDatabase.getAudioDao().insertOrUpdate(exerciseToDomainMapper.map(session))

    // Files, keys of the downloaded translations and the cfi of each chapter and article.
    private suspend fun fileColumn(table: String, column: String, id: Int): String? =
        rows("SELECT $column FROM $table WHERE id=?", id) { it.getString(0) }.firstOrNull()

    // Two-step upsert: INSERT OR IGNORE creates a row with only its id when none exists, then
    // UPDATE sets the single column, so other columns of an existing row are kept. Example:
    // setTitle(7, "x") on an empty article_files table inserts id 7, then sets cfi to "x". table
    // and column are spliced into the SQL from the companion constants.
    private suspend fun setFileColumn(table: String, column: String, id: Int, value: String) = appDatabase.withTransaction {
        exec("INSERT OR IGNORE INTO $table (id) VALUES (?)", id)
        exec("UPDATE $table SET $column=? WHERE id=?", value, id)
    }

    // article_files getters, each "" when the row or value is missing: fetchTitle reads the
    // paragraphs key, getSubtitle the words key, and getTitle and getLabel both read cfi. The
    // setters write setName to epub_file, setNote to the paragraphs key, renameTopic to the words
    // key and setTitle to cfi.
    override suspend fun fetchTitle(phraseId: Int) = fileColumn(ARTICLES, PARAGRAPHS_KEY, phraseId) ?: ""
    override suspend fun getSubtitle(courseId: Int) = fileColumn(ARTICLES, WORDS_KEY, courseId) ?: ""
    override suspend fun getTitle(wordId: Int) = fileColumn(ARTICLES, CFI, wordId) ?: ""
    override suspend fun getLabel(noteId: Int) = fileColumn(ARTICLES, CFI, noteId) ?: ""
    override suspend fun setName(topicId: Int, name: String) = setFileColumn(ARTICLES, EPUB, topicId, name)
    override suspend fun setNote(articleId: Int, key: String) = setFileColumn(ARTICLES, PARAGRAPHS_KEY, articleId, key)
    override suspend fun renameTopic(id: Int, name: String) = setFileColumn(ARTICLES, WORDS_KEY, id, name)
    override suspend fun setTitle(wordId: Int, name: String) = setFileColumn(ARTICLES, CFI, wordId, name)

    // The same columns for chapter_files: getDisplayName reads the paragraphs key, getDescription
    // the words key and getName cfi. setLabel writes epub_file, renameList the paragraphs key,
    // setDescription the words key and setItemsName cfi.
    override suspend fun getDisplayName(courseId: Int) = fileColumn(CHAPTERS, PARAGRAPHS_KEY, courseId) ?: ""
    override suspend fun getDescription(lessonId: Int) = fileColumn(CHAPTERS, WORDS_KEY, lessonId) ?: ""
    // Unlike getName, this reads cfi from books_last_read_chapters by chapter_id and returns null
    // rather than "" when there is no row. If several rows match, the first one SQLite returns
    // wins.
    override suspend fun getSummary(phraseId: Int) = rows("SELECT cfi FROM books_last_read_chapters WHERE chapter_id=?", phraseId) { it.getString(0) }.firstOrNull()
    override suspend fun getName(itemId: Int) = fileColumn(CHAPTERS, CFI, itemId) ?: ""
    override suspend fun setLabel(phraseId: Int, label: String) = setFileColumn(CHAPTERS, EPUB, phraseId, label)
    override suspend fun renameList(categoryId: Int, name: String) = setFileColumn(CHAPTERS, PARAGRAPHS_KEY, categoryId, name)
    override suspend fun setDescription(flowId: Int, name: String) = setFileColumn(CHAPTERS, WORDS_KEY, flowId, name)
    override suspend fun setItemsName(id: Int, name: String) = setFileColumn(CHAPTERS, CFI, id, name)
    // The epub paths stay nullable: null means no row or no path, unlike the "" default of the
    // other getters.
    override suspend fun getChapterEpubFilePath(chapterId: Int) = fileColumn(CHAPTERS, EPUB, chapterId)
    override suspend fun getArticleEpubFilePath(articleId: Int) = fileColumn(ARTICLES, EPUB, articleId)

    // Paragraph translations and the words of each article and chapter.
    override suspend fun loadTopicItems(categoryId: Int): List<TranslationParagraph> =
        paragraphFromEntityMapper.mapSuspend(io { appDatabase.getBookmarkDao().loadEntries(categoryId) })

    // resetCache runs before insertAll in one transaction, so the two steps either both apply or
    // neither does.
    override suspend fun upsertTopics(articleId: Int, paragraphs: List<TranslationParagraph>) = appDatabase.withTransaction {
        // Inside the transaction, io runs the DAO call inline on the transaction's thread.
        io { appDatabase.getBookmarkDao().resetCache(articleId) }
        appDatabase.getBookmarkDao().insertAll(translationParagraphToEntityMapper.map(articleId, paragraphs))
        // Makes the block's result Unit instead of whatever insertAll returns.
        Unit
    }

    // paragraphs are read through the note DAO and mapped by chapterParagraphMapper.
    override suspend fun loadTopics(chapterId: Int): List<TranslationParagraph> =
        chapterParagraphMapper.mapSuspend(io { appDatabase.getNoteDao().getByChapterId(chapterId) })

    // The chapter version of upsertTopics: the delete comes before the insert, so the chapter's
    // paragraphs are replaced rather than appended.
    override suspend fun updateTopicItems(chapterId: Int, paragraphs: List<TranslationParagraph>) = appDatabase.withTransaction {
        io { appDatabase.getNoteDao().deleteByChapterId(chapterId) }
        appDatabase.getNoteDao().insertAll(chapterTranslationParagraphToEntityMapper.map(chapterId, paragraphs))
        Unit
    }

    // The same mapper serves both sources: the schedule DAO for a content id and the tag DAO for a
    // chapter id.
    override suspend fun loadCards(flowId: Int): List<WordWithFormsAndStatus> =
        wordWithFormsAndStatusFromEntityMapper.mapSuspend(io { appDatabase.getScheduleDao().getWordsWithForms(flowId) })

    override suspend fun loadCategoryItems(categoryId: Int): List<WordWithFormsAndStatus> =
        wordWithFormsAndStatusFromEntityMapper.mapSuspend(io { appDatabase.getTagDao().getWordsWithForms(categoryId) })

    // Same result as loadCategoryItems.
    override suspend fun getCategoryItems(wordId: Int): List<WordWithFormsAndStatus> = loadCategoryItems(wordId)

    // words takes each item's word. forms flattens all items' forms into one list, so an item
    // without forms adds nothing.
    private suspend fun words(items: List<WordWithForms>) = wordToEntityMapper.mapSuspend(items.map { it.word })
    private suspend fun forms(items: List<WordWithForms>) = wordFormToEntityMapper.mapSuspend(items.flatMap { it.wordForms })

    /** Saves an article's words with their forms and links them to the article. */
    override suspend fun addLessonItems(lessonId: Int, items: List<WordWithForms>) = appDatabase.withTransaction {
        // Builds the block with this data source, the mapped words, one LevelScore(lessonId,
        // wordId) link per item and all forms, then invokes it at once inside the transaction.
        SaveArticleWordsBlock(this, words(items), items.map { LevelScore(lessonId, it.word.id) }, forms(items))()
    }

    /** Saves a chapter's words with their forms and links them to the chapter. */
    override suspend fun replaceNotes(labelId: Int, words: List<WordWithForms>) = appDatabase.withTransaction {
        // Same as addLessonItems, with PointsRank(labelId, wordId) links for the chapter.
        SaveChapterWordsBlock(this, words(words), words.map { PointsRank(labelId, it.word.id) }, forms(words))()
    }

    /** Drops an article's cached paragraphs and word links that no stored key stands for. */
    override suspend fun deleteById(topicId: Int) = appDatabase.withTransaction {
        // A blank paragraphs key drops the article's cached paragraphs; a blank words key drops
        // its word links. Example: after clearCache both keys are "", so both deletions run.
        if (fetchTitle(topicId).isBlank()) io { appDatabase.getBookmarkDao().resetCache(topicId) }
        if (getSubtitle(topicId).isBlank()) exec("DELETE FROM word_translation_to_article_join WHERE article_id=?", topicId)
    }

    /** Drops a chapter's cached paragraphs and word links that no stored key stands for. */
    override suspend fun archive(lessonId: Int) = appDatabase.withTransaction {
        // Chapter version of deleteById: the note DAO holds the paragraphs, and
        // word_translation_to_chapter_entity_join holds the word links.
        if (getDisplayName(lessonId).isBlank()) io { appDatabase.getNoteDao().deleteByChapterId(lessonId) }
        if (getDescription(lessonId).isBlank()) exec("DELETE FROM word_translation_to_chapter_entity_join WHERE chapter_id=?", lessonId)
    }

    // Tags (`tags`).
    override suspend fun loadRecent(): List<Tag> = chapterFromEntityMapper.mapSuspend(appDatabase.getProgressDao().getAll())

    // Selects by the type's apiKey, the value stored for the tag type.
    override suspend fun findByFilter(type: TagType): List<Tag> = chapterFromEntityMapper.mapSuspend(appDatabase.getProgressDao().getByType(type.apiKey))

    override suspend fun removeLessons(wordIds: List<Int>) = appDatabase.getProgressDao().deleteByIds(wordIds)

    // chapterToEntityMapper2 turns the tags into entities, which the progress DAO then inserts or
    // updates; removeTags calls this within its transaction.
    override suspend fun addHistory(tags: List<Tag>) = appDatabase.getProgressDao().insertOrUpdateAll(chapterToEntityMapper2.mapSuspend(tags))

    // Courses, lessons and their progress.
    override suspend fun getItem(languageId: Int): CourseWithData =
        courseWithDataFromEntityMapper.map(io { appDatabase.getVoiceDao().getCourse(languageId) })

    // CourseWithDataFlow gets the DAO flow and this data source.
    override fun observeItem(chapterId: Int): Flow<CourseWithData?> =
        CourseWithDataFlow(appDatabase.getVoiceDao().observeCourse(chapterId), this)

    // Sorted ascending by course.order after mapping; sortedBy is stable, so courses with equal
    // order keep the DAO's order.
    override fun observeTopics(): Flow<List<CourseWithData>> = appDatabase.getVoiceDao().observeCourses()
        .map { views -> courseWithDataFromEntityMapper.mapSuspend(views).sortedBy { it.course.order } }

    // exerciseFromEntityMapper turns the voice DAO's rows into Course values.
    override suspend fun loadHints(): List<Course> = exerciseFromEntityMapper.mapSuspend(io { appDatabase.getVoiceDao().getAll() })

    override suspend fun saveHints(tags: List<Course>) = appDatabase.getVoiceDao().insertOrUpdateAll(courseToEntityMapper.mapSuspend(tags))

    override suspend fun deleteItems(labelIds: List<Int>) = appDatabase.getVoiceDao().deleteByIds(labelIds)

    /** The id of the selected course. */
    override fun observeTotal(): Flow<Int> = appDatabase.getGrammarDao().countItems()

    /** How many lessons are completed. */
    override fun observeCount(): Flow<Int> =
        observe(arrayOf("lessons_progress"), "SELECT COUNT(*) FROM lessons_progress WHERE is_completed=1") { it.getInt(0) }.map { it.first() }

    // A null from the DAO, such as no row for the id, reads as false.
    override suspend fun isCompleted(flowId: Int): Boolean = io { appDatabase.getGrammarDao().getFlag(flowId) } ?: false

    override suspend fun getLevel(lessonId: Int): Int = io { appDatabase.getCourseDao().getCount(lessonId) }

    override suspend fun loadTags(type: Int): LessonWithData = lessonWithDataFromEntityMapper.map(io { appDatabase.getCourseDao().getDetail(type) })

    // LessonWithDataFlow gets the DAO flow and this data source.
    override fun observeTags(type: Int): Flow<LessonWithData> = LessonWithDataFlow(appDatabase.getCourseDao().observeDetail(type), this)

    override suspend fun loadItems(levelId: Int): List<Lesson> = lessonFromEntityMapper.mapSuspend(io { appDatabase.getCourseDao().loadItems(levelId) })

    // Overload of updateNotes for lessons; the other writes a bookmark date.
    override suspend fun updateNotes(sessions: List<Lesson>) = appDatabase.getCourseDao().insertOrUpdateAll(lessonToEntityMapper.mapSuspend(sessions))

    // Hands the ids to the course DAO's refreshItems.
    override suspend fun removeCards(lessonIds: List<Int>) = appDatabase.getCourseDao().refreshItems(lessonIds)

    // order is backquoted because it is an SQL keyword. An unknown lesson id gives 0.
    override suspend fun getRank(lessonId: Int): Int = rows("SELECT `order` FROM lessons WHERE id=?", lessonId) { it.getInt(0) }.firstOrNull() ?: 0

    override suspend fun setPriority(lessonId: Int, rank: Int) = exec("UPDATE lessons SET `order`=? WHERE id=?", rank, lessonId)

    // Course progress is read and written through the grammar DAO, with a mapper for each
    // direction.
    override suspend fun loadSessionSummary(): List<CourseProgress> =
        courseProgressFromEntityMapper.mapSuspend(io { appDatabase.getGrammarDao().loadCategories() })

    override suspend fun insertNotes(entries: List<CourseProgress>) =
        appDatabase.getGrammarDao().insertOrUpdateAll(courseProgressToEntityMapper.mapSuspend(entries))

    // Same write as saveLessonProgress.
    override suspend fun deleteTags(sessionEntries: List<LessonProgress>) = saveLessonProgress(sessionEntries)

    // Lesson progress entities go through the word DAO's insertOrUpdateAll.
    override suspend fun saveLessonProgress(entries: List<LessonProgress>) =
        appDatabase.getWordDao().insertOrUpdateAll(lessonProgressToEntityMapper.mapSuspend(entries))

    // Deletes by lesson_progress_id, one placeholder per id from inClause.
    override suspend fun removeSessions(sessionIds: List<Int>) =
        exec("DELETE FROM lessons_progress WHERE lesson_progress_id IN ${inClause(sessionIds)}", *sessionIds.toTypedArray())

    /** Selects or unselects a lesson of the course. */
    override suspend fun setHidden(lessonId: Int, hidden: Boolean) =
        exec("UPDATE lessons_progress SET is_selected=?, is_synced=0 WHERE lesson_progress_id=?", hidden, lessonId)

    // A Boolean argument is bound as 1 or 0. Clearing is_synced queues the row for upload.
    override suspend fun setCompleted(courseId: Int, completed: Boolean) =
        exec("UPDATE lessons_progress SET is_completed=?, is_synced=0 WHERE lesson_progress_id=?", completed, courseId)

    // The lesson DAO writes exercise progress; loadNotes below reads it back with raw SQL.
    override suspend fun insertTags(entries: List<ExerciseProgress>) =
        appDatabase.getLessonDao().insertOrUpdateAll(exerciseToEntityMapper.mapSuspend(entries))

    override suspend fun loadNotes(lessonId: Int): List<ExerciseProgress> =
        wordFromEntityMapper.mapSuspend(rows("SELECT * FROM exercises_progress WHERE lesson_progress_id=?", lessonId) {
            // is_passed is true only for the stored value 1.
            ExerciseProgressEntity(it.int("id"), it.int("lesson_progress_id"), it.int("section_id"), it.int("is_passed") == 1, it.int("screen_type"), it.int("exercise_status"))
        })

    /** Removes the exercises no longer in their lesson. */
    override suspend fun markDone(wordIds: List<Int>) =
        exec("DELETE FROM exercises_progress WHERE id IN ${inClause(wordIds)}", *wordIds.toTypedArray())

    // Clears the pass flag of the given exercise ids; resetDone below does the same for every row.
    override suspend fun unmarkDone(wordIds: List<Int>) =
        exec("UPDATE exercises_progress SET is_passed=0 WHERE id IN ${inClause(wordIds)}", *wordIds.toTypedArray())

    override suspend fun resetDone() = exec("UPDATE exercises_progress SET is_passed=0")

    // Touches only the exercise row; setExerciseAsPassed also clears the lesson's is_synced.
    override suspend fun markRead(phraseId: Int) = exec("UPDATE exercises_progress SET is_passed=1 WHERE id=?", phraseId)

    // System notifications.
    override suspend fun loadSentences(): List<SystemNotificationData> =
        io { appDatabase.getExerciseDao().getAll() }.map { paragraphMapper.map(it) }

    // Reloads all notifications and keeps those whose id equals type.id, so the list may be empty.
    override suspend fun loadSentencesByType(type: SystemNotificationData): List<SystemNotificationData> =
        loadSentences().filter { it.id == type.id }

    // paragraphToEntityMapper maps each notification before the exercise DAO writes the list.
    override suspend fun restoreNotes(scores: List<SystemNotificationData>) =
        appDatabase.getExerciseDao().insertOrUpdateAll(scores.map { paragraphToEntityMapper.map(it) })

    // Words of the day (`words_of_the_day` with their words in `word_translation`).
    override suspend fun upsertLessons(items: List<WordOfTheDay>) = appDatabase.withTransaction {
        // The words go in before the words of the day that refer to them, both in one transaction.
        appDatabase.getSentenceDao().insertOrUpdateAll(wordToEntityMapper.mapSuspend(items.map { it.word }))
        appDatabase.getSessionNoteDao().insertOrUpdateAll(wordOfTheDayToEntityMapper.mapSuspend(items))
    }

    // Re-runs when any of the three tables changes, so a change to a word's vocabulary status also
    // re-emits. LEFT JOIN keeps a word of the day that is not in the vocabulary, with wod_status
    // NULL and so a null status. The aliases keep d.date and v.status apart from the t.* columns.
    override fun observeLessons(date: LocalDate): Flow<List<WordOfTheDay>> = observe(
        arrayOf("words_of_the_day", "word_translation", "vocabulary_words"),
        "SELECT d.date AS wod_date, v.status AS wod_status, t.* FROM words_of_the_day d JOIN word_translation t ON t.id=d.word_id " +
            "LEFT JOIN vocabulary_words v ON v.word_id=d.word_id WHERE d.date>=? ORDER BY d.date", days.fromCode(date),
    ) { VocabularyWordReview(days.toCode(it.long("wod_date"))!!, it.long("wod_status")?.toInt(), wordEntity(it)) }
        .let { ActualWordsFlow(it, wordOfTheDayFromEntityMapper) }

    // Vocabulary: words (`vocabulary_words`) and phrases (`vocabulary_phrases`) the user learns.
    private val sets = app.data.converter.StringSetConverter()
    // maps parses the JSON columns that wordEntity and phrase read into maps.
    private val maps = app.data.converter.MapConverter()

    private fun wordEntity(c: Cursor) = WordEntity(
        c.int("id"), c.text("lemma") ?: "", sets.toStringSet(c.text("forms")), sets.toStringSet(c.text("translations")),
        c.text("pos"), c.text("transcript"), maps.fromJson(c.text("definition")), maps.fromJson(c.text("example")),
        c.text("image"), c.text("video"), c.int("is_train_with_image") == 1,
    )

    // created_at and updated_at are asserted non-null, so a NULL there throws
    // NullPointerException; last_learn_date may be null.
    private fun vocabularyWord(c: Cursor) = VocabularyWordEntity(
        c.int("word_id"), c.int("status"), c.int("box_num"), c.int("mistakes"), dates.toLevel(c.long("created_at"))!!,
        dates.toLevel(c.long("updated_at"))!!, dates.toLevel(c.long("last_learn_date")), c.int("is_synced") == 1,
    )

    // Same layout as vocabularyWord, keyed by phrase_id.
    private fun vocabularyPhrase(c: Cursor) = VocabularyPhraseEntity(
        c.int("phrase_id"), c.int("status"), c.int("box_num"), c.int("mistakes"), dates.toLevel(c.long("created_at"))!!,
        dates.toLevel(c.long("updated_at"))!!, dates.toLevel(c.long("last_learn_date")), c.int("is_synced") == 1,
    )

    // A missing translation becomes an empty HashMap, while definition and example stay nullable.
    private fun phrase(c: Cursor) = PhraseEntity(
        c.int("id"), c.text("phrase") ?: "", maps.fromJson(c.text("translation")) ?: HashMap(), c.text("image"),
        maps.fromJson(c.text("definition")), maps.fromJson(c.text("example")),
    )

    // Both selects take the same where clause, which refers to alias v, so one filter and one set
    // of arguments apply to words and to phrases.
    private fun vocabularySql(where: String) = listOf(
        "SELECT v.*, t.* FROM vocabulary_words v JOIN word_translation t ON t.id=v.word_id $where",
        "SELECT v.*, p.* FROM vocabulary_phrases v JOIN phrases p ON p.id=v.phrase_id $where",
    )

    // Runs three queries on the calling thread: the word rows, the whole word_forms table and the
    // phrase rows. Forms are grouped by word id and attached to their word; a word without forms
    // gets an empty list. runBlocking lets the suspending mappers run in a plain function, which
    // the Callable in observeItemList needs.
    private fun readVocabulary(where: String, vararg args: Any?): List<VocabularyItem> {
        val (wordsSql, phrasesSql) = vocabularySql(where)
        val words = read(wordsSql, args) { vocabularyWord(it) to wordEntity(it) }
        // Reads every word form on each call, including forms of words the filter left out.
        val forms = read("SELECT * FROM word_forms", emptyArray()) { WordFormsEntity(it.text("word") ?: "", it.int("word_id")) }.groupBy { it.wordId }
        val phrases = read(phrasesSql, args) { VocabularyPhraseView(vocabularyPhrase(it), phrase(it)) }
        return kotlinx.coroutines.runBlocking {
            // The merged list holds all words first, then all phrases, each in query order.
            WordsAndPhrasesMerger(
                vocabularyWordItemFromEntityMapper.mapSuspend(words.map { (v, w) ->
                    VocabularyWordWithForms(v, WordWithWordFormsProjection(w, forms[w.id].orEmpty()))
                }),
                vocabularyPhraseFromEntityMapper.mapSuspend(phrases),
            ).merge().map { it as VocabularyItem }
        }
    }

    /** The items in the vocabulary: a deleted one stays in its table, to be sent, but is no longer listed or counted. */
    override suspend fun loadAllItems(): List<VocabularyItem> = io { readVocabulary(NOT_DELETED, LearningStatus.DELETED.status) }

    override suspend fun loadAllVocabulary(): List<VocabularyItem> = loadAllItems()

    /** The items changed here and not yet sent to the server. */
    override suspend fun loadCachedItems(): List<VocabularyItem> = io { readVocabulary("WHERE v.is_synced=0") }

    /** The items due for training, the weakest first. */
    override suspend fun loadTopicItems(): List<VocabularyItem> = loadAllItems()
        .filter { it.vocabularyStatus == LearningStatus.LEARNING && (it.dateForRevision ?: LocalDate.MIN) <= LocalDate.now() }
        .sortedByDescending { it.rank ?: 0 }

    // Re-runs readVocabulary when either vocabulary table changes. Edits only to word_translation,
    // phrases or word_forms do not re-emit, since those tables are not listed.
    override fun observeItemList(): Flow<List<VocabularyItem>> =
        CoroutinesRoom.createFlow(appDatabase, false, arrayOf("vocabulary_words", "vocabulary_phrases"), Callable { readVocabulary(NOT_DELETED, LearningStatus.DELETED.status) })

    // Each item is mapped by its concrete type and copied with isSynced set, so one path serves
    // local edits (false) and server data (true). Items that are neither WordItem nor PhraseItem
    // are skipped.
    private suspend fun upsertVocabulary(items: List<VocabularyItem>, synced: Boolean) = appDatabase.withTransaction {
        appDatabase.getTopicDao().insertOrUpdateAll(wordItemToEntityMapper.mapSuspend(items.filterIsInstance<WordItem>()).map { it.copy(isSynced = synced) })
        appDatabase.getReviewDao().insertOrUpdateAll(phraseItemToEntityMapper.mapSuspend(items.filterIsInstance<PhraseItem>()).map { it.copy(isSynced = synced) })
    }

    /** Saves items the user changed; they are sent on the next sync. */
    override suspend fun saveItems(items: List<VocabularyItem>) = upsertVocabulary(items, synced = false)

    // Same as saveItems, so the items are stored unsynced.
    override suspend fun insertLessons(wordWithForms: List<VocabularyItem>) = saveItems(wordWithForms)

    /** Saves items as the server has them, with their words and phrases (the vocabulary rows' foreign keys). */
    override suspend fun archiveItems(items: List<VocabularyItem>) = appDatabase.withTransaction {
        // These writes come before upsertVocabulary. Its nested withTransaction joins this one, so
        // all four writes commit or roll back together.
        appDatabase.getSentenceDao().insertOrUpdateAll(wordToEntityMapper.mapSuspend(items.filterIsInstance<WordItem>().map { it.word }))
        appDatabase.getSessionSealedDao().insertOrUpdateAll(phraseToEntityMapper.mapSuspend(items.filterIsInstance<PhraseItem>().map { it.phrase }))
        upsertVocabulary(items, synced = true)
    }

    /** Marks items as accepted by the server. */
    override suspend fun updateItems(items: List<VocabularyItem>) = appDatabase.withTransaction {
        // One UPDATE per item; an id without a row updates nothing.
        items.filterIsInstance<WordItem>().forEach { exec("UPDATE vocabulary_words SET is_synced=1 WHERE word_id=?", it.id) }
        items.filterIsInstance<PhraseItem>().forEach { exec("UPDATE vocabulary_phrases SET is_synced=1 WHERE phrase_id=?", it.id) }
    }

    /** Removes items from the vocabulary. */
    override suspend fun addVocabularyItems(items: List<VocabularyItem>) = appDatabase.withTransaction {
        // One DELETE per item, and deleted rows are gone rather than marked with the DELETED
        // status.
        items.filterIsInstance<WordItem>().forEach { exec("DELETE FROM vocabulary_words WHERE word_id=?", it.id) }
        items.filterIsInstance<PhraseItem>().forEach { exec("DELETE FROM vocabulary_phrases WHERE phrase_id=?", it.id) }
    }

    // Takes status and box from the LearningStatus, stamps updated_at with the current time and
    // clears is_synced. A word that is not in the vocabulary stays absent, since UPDATE touches no
    // row.
    override suspend fun updateProgress(wordId: Int, status: LearningStatus) =
        exec("UPDATE vocabulary_words SET status=?, box_num=?, updated_at=?, is_synced=0 WHERE word_id=?", status.status, status.box, dates.fromLevel(LocalDateTime.now()), wordId)

    // Same update for a phrase row, keyed by phrase_id.
    override suspend fun updateScore(lessonId: Int, status: LearningStatus) =
        exec("UPDATE vocabulary_phrases SET status=?, box_num=?, updated_at=?, is_synced=0 WHERE phrase_id=?", status.status, status.box, dates.fromLevel(LocalDateTime.now()), lessonId)

    // True when the phrase has a row whose status is not 0; isHidden applies the same test to
    // words.
    override suspend fun isLearned(phraseId: Int): Boolean = rows("SELECT 1 FROM vocabulary_phrases WHERE phrase_id=? AND status!=0", phraseId) { true }.isNotEmpty()

    override suspend fun isHidden(phraseId: Int): Boolean = rows("SELECT 1 FROM vocabulary_words WHERE word_id=? AND status!=0", phraseId) { true }.isNotEmpty()

    // UNION collapses the results to at most one row, so the list is non-empty when either table
    // has any row.
    override suspend fun hasItems(): Boolean = rows("SELECT 1 FROM vocabulary_words UNION SELECT 1 FROM vocabulary_phrases") { true }.isNotEmpty()

    // Runs the full unsynced read and checks only whether it came back empty.
    override suspend fun isSynced(): Boolean = loadCachedItems().isEmpty()

    /** Adds the checked words and phrases of a lesson to the vocabulary as new items to learn. */
    override suspend fun addLessonEntries(lessonId: Int, items: List<LessonItem>) = appDatabase.withTransaction {
        // One timestamp for the whole batch, so created_at and updated_at match across all
        // inserted rows.
        val now = dates.fromLevel(LocalDateTime.now())
        // Only checked items are written. INSERT OR IGNORE leaves an item already in the
        // vocabulary unchanged, with its status and box; new ones start at status 1, box 1, with
        // no mistakes and unsynced. Item types other than the two handled add nothing.
        items.filter { it.isChecked }.forEach { item ->
            when (item) {
                is courses.summary.lessonitem.WordItem -> exec("INSERT OR IGNORE INTO vocabulary_words (word_id, status, box_num, mistakes, created_at, updated_at, is_synced) VALUES (?, 1, 1, 0, ?, ?, 0)", item.word.id, now, now)
                is courses.summary.lessonitem.PhraseItem -> exec("INSERT OR IGNORE INTO vocabulary_phrases (phrase_id, status, box_num, mistakes, created_at, updated_at, is_synced) VALUES (?, 1, 1, 0, ?, ?, 0)", item.phrase.id, now, now)
            }
        }
    }

    /** Like addLessonEntries, and the unchecked ones leave the vocabulary. */
    override suspend fun replaceLessonEntries(lessonId: Int, items: List<LessonItem>) = appDatabase.withTransaction {
        // Unchecked items are deleted before the checked ones are added. addLessonEntries's own
        // withTransaction joins this one, so both steps commit together.
        items.filterNot { it.isChecked }.forEach { item ->
            when (item) {
                is courses.summary.lessonitem.WordItem -> exec("DELETE FROM vocabulary_words WHERE word_id=?", item.word.id)
                is courses.summary.lessonitem.PhraseItem -> exec("DELETE FROM vocabulary_phrases WHERE phrase_id=?", item.phrase.id)
            }
        }
        addLessonEntries(lessonId, items)
    }

    // Wipes.
    override suspend fun refreshAll() = io { appDatabase.clearAllTables() }

    // Runs block in a Room transaction and discards its result, returning Unit whatever R is.
    // Calls to this data source made inside block see the open transaction, so io runs them
    // inline.
    override suspend fun <R> withTransaction(block: suspend () -> R) {
        appDatabase.withTransaction { block() }
    }

    // Table and column names here are spliced into SQL text. NOT_DELETED expects one bound
    // argument, the DELETED status code.
    private companion object {
        const val DEFAULT_TEXT_SIZE = 100
        const val ARTICLES = "article_files"
        const val CHAPTERS = "chapter_files"
        const val EPUB = "epub_file"
        const val WORDS_KEY = "last_words_json_file"
        const val PARAGRAPHS_KEY = "last_translation_paragraphs_json_file"
        const val CFI = "cfi"
        const val NOT_DELETED = "WHERE v.status!=?"
    }

    // A cold flow: every collect subscribes to source anew and maps each emitted list with the
    // suspending mapper before passing it on.
    private class ActualWordsFlow(
        private val source: Flow<List<VocabularyWordReview>>,
        private val wordOfTheDayFromEntityMapper: WordOfTheDayFromEntityMapper
    ) : Flow<List<WordOfTheDay>> {
        override suspend fun collect(collector: FlowCollector<List<WordOfTheDay>>) {
            source.collect(ActualWordsFlowCollector(collector, wordOfTheDayFromEntityMapper))
        }

        private class ActualWordsFlowCollector(
            private val collector: FlowCollector<List<WordOfTheDay>>,
            private val wordOfTheDayFromEntityMapper: WordOfTheDayFromEntityMapper
        ) : FlowCollector<List<VocabularyWordReview>> {
            override suspend fun emit(value: List<VocabularyWordReview>) {
                collector.emit(wordOfTheDayFromEntityMapper.mapSuspend(value))
            }
        }
    }

    // Same shape as ActualWordsFlow: each emitted list of phrase views is mapped into PhraseItem
    // values.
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

    // Cold like the other wrappers; each collect creates its own collector around the same mapper.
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

    // Same shape again, mapping word views into WordItem values.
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

    // Writes words and then phrases in two separate Room transactions (CoroutinesRoom.execute with
    // inTransaction true), so a failure in the phrase step leaves the words written. The casts
    // throw ClassCastException if the DAOs are of another class.
    class UpdateVocabularyItemsAction(
        private val database: WordDaos,
        private val words: List<Word>,
        private val phrases: List<Phrase>
    ) {

        suspend fun perform() {
            // Update Words
            database.vocabularyWordDao()
                .let { it as VocabularyWordDaoImpl }
                .let {
                    CoroutinesRoom.execute(
                        it.database, true, VocabularyWordListUpdateCallable(it, words)
                    )
                }

            // Update Phrases
            database.vocabularyPhraseDao()
                .let { it as VocabularyPhraseDao }
                .let {
                    CoroutinesRoom.execute(
                        it.database, true, PhraseListUpdateCallable(it, phrases)
                    )
                }
        }
    }

    // Keeps words before phrases, each in input order. The result is typed Any, and readVocabulary
    // casts every element back to VocabularyItem.
    private class WordsAndPhrasesMerger(
        private val words: List<WordItem>,
        private val phrases: List<PhraseItem>
    ) {

        fun merge(): List<Any> {
            return mutableListOf<Any>()
                .apply {
                    addAll(words)
                    addAll(phrases)
                }
        }
    }

    // Keeps only the views whose course id is in courseIds, maps them, then sorts them by course
    // order, like observeTopics.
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
            override suspend fun emit(value: List<CourseWithDataView>) {
                collector.emit(
                    courseMapper.mapSuspend(value.filter { courseIds.contains(it.courseWithLessons.course.id) })
                        .sortedWith(CourseOrderComparator())
                )
            }

            /**
             * Ascending by course.order through compareValues.
             */
            private class CourseOrderComparator : Comparator<CourseWithData> {
                override fun compare(o1: CourseWithData, o2: CourseWithData) =
                    compareValues(o1.course.order, o2.course.order)
            }
        }
    }

    // Lesson progress and sessions, as the course interactors use them.
    override suspend fun setExerciseAsPassed(lessonId: Int, exerciseId: Int) = appDatabase.withTransaction {
        // Passes the exercise and clears the lesson's is_synced in one transaction, so the lesson
        // progress is queued for upload together with the pass.
        markRead(exerciseId)
        exec("UPDATE lessons_progress SET is_synced=0 WHERE lesson_progress_id=?", lessonId)
    }

    // Resets only this lesson's exercises and leaves lessons_progress.is_synced as it is.
    override suspend fun resetProgressForLessonExercises(lessonId: Int) =
        exec("UPDATE exercises_progress SET is_passed=0 WHERE lesson_progress_id=?", lessonId)

    // Appends a row on every call with no check for duplicates; getLessonSessionsAmount counts
    // these rows.
    override suspend fun saveLessonSession(lessonId: Int, time: LocalDateTime) =
        exec("INSERT INTO user_lesson_sessions (lesson_id, session_time) VALUES (?, ?)", lessonId, dates.fromLevel(time))

    override suspend fun getLessonSessionsAmount(lessonId: Int): Int =
        rows("SELECT COUNT(*) FROM user_lesson_sessions WHERE lesson_id=?", lessonId) { it.getInt(0) }.firstOrNull() ?: 0

    // An unknown course reads as false, as does any is_selected value other than 1.
    override suspend fun isCourseSelected(courseId: Int): Boolean =
        rows("SELECT is_selected FROM courses_progress WHERE course_progress_id=?", courseId) { it.getInt(0) == 1 }.firstOrNull() ?: false

    // A word or phrase not yet in the vocabulary is added with the status; one already there gets it.
    override suspend fun insertOrUpdateWord(wordId: Int, status: LearningStatus) = appDatabase.withTransaction {
        // For a new word, INSERT OR IGNORE creates the row with 0 mistakes, and updateProgress
        // then writes the same status with a fresh updated_at. An existing word keeps its
        // created_at and mistakes and gets only status, box, updated_at and is_synced=0.
        val now = dates.fromLevel(LocalDateTime.now())
        exec("INSERT OR IGNORE INTO vocabulary_words (word_id, status, box_num, mistakes, created_at, updated_at, is_synced) VALUES (?, ?, ?, 0, ?, ?, 0)", wordId, status.status, status.box, now, now)
        updateProgress(wordId, status)
    }

    // Phrase counterpart of insertOrUpdateWord, finishing with updateScore on vocabulary_phrases.
    override suspend fun insertOrUpdatePhrase(phraseId: Int, status: LearningStatus) = appDatabase.withTransaction {
        val now = dates.fromLevel(LocalDateTime.now())
        exec("INSERT OR IGNORE INTO vocabulary_phrases (phrase_id, status, box_num, mistakes, created_at, updated_at, is_synced) VALUES (?, ?, ?, 0, ?, ?, 0)", phraseId, status.status, status.box, now, now)
        updateScore(phraseId, status)
    }
}
