/*
 * Defines the storage contract for vocabulary, lessons, courses, content, users, sessions and
 * daily exercise logs, and an implementation must supply every abstract member. One-shot reads and
 * writes are suspend functions, while the members named observe… return Flows that emit on each
 * change. Many default members only forward to an abstract member under another name, so each
 * behaves exactly as its target. Some of those targets are overloads, and the argument type picks
 * which one runs. Dates and times use threeten types imported under the aliases b (Duration), d_2
 * (LocalDate) and e (LocalDateTime).
 */
package app.data.database.datasource

import app.content.model.BooksLastReadChapter
import app.content.model.Chapter
import app.content.model.Content
import app.content.model.Course
import app.content.model.CourseProgress
import app.content.model.CourseWithData
import app.content.model.DailyExerciseLog
import app.content.model.ExerciseProgress
import app.content.model.Lesson
import courses.summary.lessonitem.LessonItem
import app.content.model.LessonProgress
import app.content.model.LessonWithData
import app.content.model.ReaderConfig
import app.content.model.SystemNotificationData
import app.content.model.SystemNotificationData as SystemNotificationType
import app.content.model.Tag
import app.content.model.TagType
import app.content.model.User
import app.content.model.UserSession
import app.content.model.WordOfTheDay
import app.content.model.WordWithForms
import app.content.model.WordWithFormsAndStatus
import app.domain.model.LearningStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import org.threeten.bp.Duration as b
import org.threeten.bp.LocalDate as d_2
import org.threeten.bp.LocalDateTime as e

interface VocabularyRepository {

    /**
     * loadAllItems, loadAllVocabulary and loadCachedItems share one return type, and nothing in
     * this interface links their results, so check the implementation before swapping one for
     * another.
     */
    suspend fun loadAllItems(): List<VocabularyItem>

    suspend fun loadAllVocabulary(): List<VocabularyItem>

    suspend fun loadCachedItems(): List<VocabularyItem>

    suspend fun addVocabularyItems(items: List<VocabularyItem>)

    suspend fun addLessonItems(
        lessonId: Int,
        items: List<WordWithForms>,
    )

    /**
     * Takes LessonItem entries rather than the WordWithForms list of addLessonItems;
     * replaceLessonEntries takes the same parameters as this method.
     */
    suspend fun addLessonEntries(
        lessonId: Int,
        items: List<LessonItem>,
    )

    suspend fun updateItems(items: List<VocabularyItem>)

    suspend fun saveItems(items: List<VocabularyItem>)

    /**
     * Returns a non-null LocalDateTime (alias e); loadLessonItem returns the same type but
     * nullable.
     */
    suspend fun getLessonItem(lessonId: Int): e

    suspend fun updateSession(
        sessionId: Int,
        entry: e,
    )

    /**
     * Overloaded: this form takes a category id and returns TranslationParagraph values, while the
     * no-argument loadTopicItems returns VocabularyItem values.
     */
    suspend fun loadTopicItems(categoryId: Int): List<app.content.model.TranslationParagraph>

    suspend fun getCategoryItems(wordId: Int): List<WordWithFormsAndStatus>

    suspend fun replaceCategories(wordId: Int, categories: List<Chapter>)

    suspend fun getTitle(wordId: Int): String

    suspend fun markDone(wordIds: List<Int>)

    /**
     * Despite the parameter name, this takes a LocalDate. observeProgress and
     * observeDailyExerciseLog both forward here, and the log it emits may be null.
     */
    fun observeWordById(word: d_2): Flow<DailyExerciseLog?>

    /**
     * findByWord forwards here unchanged; both the input and the result are LocalDate values.
     */
    suspend fun getDates(date: d_2): List<d_2>

    suspend fun loadLatestEntry(): UserSession?

    fun observeUserSession(): Flow<UserSession>

    suspend fun loadLatestLessons(): ReaderConfig

    fun observeReaderConfig(): Flow<ReaderConfig>

    /**
     * Overloaded with updateNotes(List<Lesson>), which is the form updateSessions calls; this form
     * takes a lesson id and a LocalDateTime.
     */
    suspend fun updateNotes(lessonId: Int, entry: e)

    suspend fun getScore(lessonId: Int): Float

    /**
     * getProgressFloat reads through this method.
     */
    suspend fun getWeight(lessonId: Int): Float

    suspend fun setPriority(lessonId: Int, rank: Int)

    suspend fun getLevel(lessonId: Int): Int

    suspend fun getRank(lessonId: Int): Int

    suspend fun getSummary(phraseId: Int): String?

    suspend fun loadLatestUnit(): User?

    suspend fun insertLessons(wordWithForms: List<VocabularyItem>)

    suspend fun getDescription(lessonId: Int): String?

    suspend fun saveDeck(config: ReaderConfig)

    suspend fun deleteTags(sessionEntries: List<LessonProgress>)

    suspend fun saveHints(tags: List<Course>)

    /**
     * Not suspend, unlike most reads here, so it can be called outside a coroutine; it returns a
     * threeten Duration.
     */
    fun getZone(): b

    /**
     * insertSession is overloaded. A BooksLastReadChapter argument picks this form, which
     * saveLastReadChapter relies on, and a UserSession argument picks the other.
     */
    suspend fun insertSession(session: BooksLastReadChapter)

    suspend fun removeTags(words: List<Content>)

    suspend fun markRead(phraseId: Int)

    suspend fun isFavorite(phraseId: Int): Boolean

    /**
     * containsPhrase forwards here with the same phrase id.
     */
    suspend fun isLearned(phraseId: Int): Boolean

    /**
     * isWordInVocabulary forwards here, passing a word id into the phraseId parameter.
     */
    suspend fun isHidden(phraseId: Int): Boolean

    /**
     * isContentRated forwards here, passing a content id.
     */
    suspend fun isDone(phraseId: Int): Boolean

    suspend fun loadSentences(): List<SystemNotificationData>

    /**
     * SystemNotificationType is only an import alias of SystemNotificationData, so the filter
     * argument is a SystemNotificationData value.
     */
    suspend fun loadSentencesByType(type: SystemNotificationType): List<SystemNotificationData>

    suspend fun setHidden(lessonId: Int, hidden: Boolean)

    suspend fun updateScore(lessonId: Int, status: LearningStatus)

    suspend fun removeCards(lessonIds: List<Int>)

    /**
     * getVocabulary returns this stream unchanged.
     */
    fun observeItemList(): Flow<List<VocabularyItem>>

    /**
     * observeLastReadChapter returns this stream unchanged, nulls included.
     */
    fun observeSession(sessionId: Int): Flow<BooksLastReadChapter?>

    suspend fun getItem(languageId: Int): CourseWithData

    fun observeItem(chapterId: Int): Flow<CourseWithData?>

    fun observeAllLists(): Flow<List<Content>>

    /**
     * Takes a single Int despite the plural name, and emits a list that may be null.
     */
    fun observeByIds(ids: Int): Flow<List<Chapter>?>

    suspend fun setName(topicId: Int, name: String)

    /**
     * updateDailyWordsTrained passes its words count as time; for example,
     * updateDailyWordsTrained(day, 12) becomes updateDueTime(day, 12).
     */
    suspend fun updateDueTime(
        word: d_2,
        time: Int,
    )

    suspend fun setFavorite(
        wordId: Int,
        favorite: Boolean,
    )

    suspend fun renameTopic(id: Int, name: String)

    fun observeCount(): Flow<Int>

    /** Changes each time one more lesson is completed: the count of completed lessons. */
    fun getCompletedLessonsIdsFlow(): Flow<Int> = observeCount()

    suspend fun deleteItems(labelIds: List<Int>)

    suspend fun loadCategories(): List<Chapter>

    suspend fun loadRecent(): List<Tag>

    suspend fun reset()

    suspend fun deleteSentences(notificationIds: List<Int>)

    suspend fun refreshAll()

    suspend fun getLabel(noteId: Int): String?

    suspend fun setItemsName(id: Int, name: String)

    suspend fun isSynced(): Boolean

    suspend fun hasItems(): Boolean

    suspend fun insertTags(entries: List<ExerciseProgress>)

    suspend fun setTitle(wordId: Int, name: String)

    /**
     * observeWordsOfTheDay forwards here with the same LocalDate.
     */
    fun observeLessons(date: d_2): Flow<List<WordOfTheDay>>

    suspend fun renameList(categoryId: Int, name: String)

    suspend fun getDisplayName(courseId: Int): String?

    suspend fun updateNotes(sessions: List<Lesson>)

    suspend fun loadCards(flowId: Int): List<WordWithFormsAndStatus>

    /**
     * The UserSession overload of insertSession; insertEntry also takes a UserSession.
     */
    suspend fun insertSession(entry: UserSession)

    suspend fun loadSessionSummary(): List<CourseProgress>

    suspend fun insertNotes(entries: List<CourseProgress>)

    suspend fun deleteById(topicId: Int)

    suspend fun removeLessons(wordIds: List<Int>)

    /**
     * observeUser returns this stream unchanged.
     */
    fun observeNotes(): Flow<User?>

    fun observeTopics(): Flow<List<CourseWithData>>

    /**
     * insertExample and updateUser both forward here, so all three perform the same write.
     */
    suspend fun updateExample(phrase: User)

    suspend fun loadAllTags(): List<Content>

    suspend fun getContent(id: Int): Content

    suspend fun setLabel(phraseId: Int, label: String)

    /**
     * The Int is passed a lesson id by observeLessonWithData, despite the parameter name type.
     */
    fun observeTags(type: Int): Flow<LessonWithData>

    /** One lesson with its sections and progress, on every change. */
    fun observeLessonWithData(lessonId: Int): Flow<LessonWithData> = observeTags(lessonId)

    /**
     * getLessonWithData forwards here, and getLessonWithStartedAction forwards to
     * getLessonWithData, so all three read the same lesson.
     */
    suspend fun loadTags(type: Int): LessonWithData

    suspend fun unarchive(sessionId: Int)

    suspend fun removeItems(ids: List<Int>)

    suspend fun removeExamples(ids: List<Int>)

    suspend fun getSubtitle(courseId: Int): String?

    suspend fun loadTopicItems(): List<VocabularyItem>

    suspend fun setCompleted(
        courseId: Int,
        completed: Boolean,
    )

    suspend fun deleteLessonsByIds(lessonIds: List<Int>)

    /**
     * updateDailyReadingTime passes its seconds here as a Long; for example, 90 seconds becomes
     * setDueTime(date, 90L). Int counts go to updateDueTime instead.
     */
    suspend fun setDueTime(
        word: d_2,
        time: Long,
    )

    suspend fun loadCategoryItems(categoryId: Int): List<WordWithFormsAndStatus>

    /**
     * Emits null while the content is absent; observeContent drops those nulls.
     */
    fun observeCards(flowId: Int): Flow<Content?>

    /** A content item (book, article) as it changes; nothing is emitted while it is not stored. */
    fun observeContent(contentId: Int): Flow<Content> = observeCards(contentId).filterNotNull()

    /** The book's last read chapter as it changes (null before one was read). */
    fun observeLastReadChapter(bookId: Int): Flow<BooksLastReadChapter?> = observeSession(bookId)

    fun observeTotal(): Flow<Int>

    suspend fun isCompleted(flowId: Int): Boolean

    /**
     * getLessonExercises forwards here with the same lesson id.
     */
    suspend fun loadNotes(lessonId: Int): List<ExerciseProgress>

    suspend fun archive(lessonId: Int)

    suspend fun setDescription(flowId: Int, name: String)

    suspend fun saveLessonProgress(entries: List<LessonProgress>)

    suspend fun restoreNotes(scores: List<SystemNotificationData>)

    suspend fun setScore(
        lessonId: Int,
        score: Float,
    )

    suspend fun setWeight(
        scoreId: Int,
        rank: Float,
    )

    suspend fun removeSessions(sessionIds: List<Int>)

    suspend fun loadHints(): List<Course>

    suspend fun loadAllCards(): List<DailyExerciseLog>

    suspend fun unmarkDone(wordIds: List<Int>)

    suspend fun loadPending(labelId: Int): List<Chapter>

    suspend fun clearCache()

    suspend fun replaceNotes(
        labelId: Int,
        words: List<WordWithForms>,
    )

    suspend fun replaceLessonEntries(
        lessonId: Int,
        items: List<LessonItem>,
    )

    suspend fun updateProgress(
        wordId: Int,
        status: LearningStatus,
    )

    suspend fun upsertLessons(items: List<WordOfTheDay>)

    suspend fun insertEntry(entry: UserSession)

    suspend fun loadItems(levelId: Int): List<Lesson>

    suspend fun getName(itemId: Int): String?

    fun observeWords(): Flow<b?>

    suspend fun fetchTitle(phraseId: Int): String?

    suspend fun insertExamples(entries: List<User>)

    suspend fun resetDone()

    /**
     * Generic in R but declared to return Unit, so whatever block produces is not passed back to
     * the caller.
     */
    suspend fun <R> withTransaction(block: suspend () -> R)

    suspend fun findByWord(date: d_2): List<d_2> = getDates(date)

    suspend fun insertExample(user: User) = updateExample(user)

    /**
     * Reads through getWeight with the same id.
     */
    suspend fun getProgressFloat(id: Int): Float = getWeight(id)

    /**
     * The nullable counterpart, by type, of getLessonItem.
     */
    suspend fun loadLessonItem(contentId: Int): e?

    suspend fun findByFilter(type: TagType): List<Tag>

    suspend fun clearAll()

    suspend fun deleteReviews(chapterIds: List<Int>)

    suspend fun addHistory(tags: List<Tag>)

    suspend fun hasPendingSync(): Boolean

    /**
     * hasPremium and hasPremiumAccess both return exactly this value.
     */
    suspend fun isUserPremium(): Boolean

    /** The same is_paid flag as isUserPremium, under the names interactors use. */
    suspend fun hasPremium(): Boolean = isUserPremium()

    suspend fun hasPremiumAccess(): Boolean = isUserPremium()

    fun observeUserSessions(): Flow<List<UserSession>>

    suspend fun rateContent(contentId: Int, isPositive: Boolean)

    suspend fun isContentRated(contentId: Int): Boolean = isDone(contentId)

    /** The local paths of the downloaded EPUBs (written by setLabel / setName). */
    suspend fun getChapterEpubFilePath(chapterId: Int): String?
    suspend fun getArticleEpubFilePath(articleId: Int): String?
    /** An article's reading position (read back by getTitle). */
    suspend fun saveArticleCfi(articleId: Int, cfi: String) = setTitle(articleId, cfi)
    /**
     * Resolves to the BooksLastReadChapter overload of insertSession by argument type.
     */
    suspend fun saveLastReadChapter(lastReadChapter: BooksLastReadChapter) = insertSession(lastReadChapter)
    suspend fun archiveItems(items: List<VocabularyItem>)

    /**
     * Resolves to the List<Lesson> overload of updateNotes, not the per-lesson form that takes a
     * LocalDateTime.
     */
    suspend fun updateSessions(lessons: List<Lesson>) = updateNotes(lessons)

    suspend fun upsertTopics(articleId: Int, paragraphs: List<app.content.model.TranslationParagraph>)

    suspend fun setNote(articleId: Int, key: String)

    suspend fun loadTopics(chapterId: Int): List<app.content.model.TranslationParagraph>

    suspend fun updateTopicItems(chapterId: Int, paragraphs: List<app.content.model.TranslationParagraph>)

    /**
     * The Int words count goes to updateDueTime unchanged, so daily word counts and daily reading
     * seconds are stored through different members.
     */
    suspend fun updateDailyWordsTrained(date: d_2, words: Int) = updateDueTime(date, words)

    suspend fun updateDailyReadingTime(date: d_2, seconds: Long) = setDueTime(date, seconds)

    /**
     * Returns the same stream as observeNotes.
     */
    fun observeUser(): Flow<User?> = observeNotes()

    /**
     * findUser and getUser are identical reads of loadLatestUnit.
     */
    suspend fun findUser(): User? = loadLatestUnit()

    suspend fun getUser(): User? = loadLatestUnit()

    /**
     * True exactly when loadLatestUnit returns a non-null user, so an absent user gives false.
     */
    suspend fun isUserExists(): Boolean = loadLatestUnit() != null

    /**
     * observeProgress and observeDailyExerciseLog both forward to observeWordById with the same
     * date.
     */
    fun observeProgress(date: d_2): Flow<DailyExerciseLog?> = observeWordById(date)

    fun observeDailyExerciseLog(date: d_2): Flow<DailyExerciseLog?> = observeWordById(date)

    /**
     * Forwards to observeWords; null Duration emissions pass through as they are.
     */
    fun observeDailyGoal(): Flow<b?> = observeWords()

    suspend fun updateUser(user: User) = updateExample(user)

    fun getVocabulary(): Flow<List<VocabularyItem>> = observeItemList()

    fun observeWordsOfTheDay(date: d_2): Flow<List<WordOfTheDay>> = observeLessons(date)

    /**
     * Returns the non-null result of loadTags under a nullable type, so this default never yields
     * null.
     */
    suspend fun getLessonWithData(lessonId: Int): LessonWithData? = loadTags(lessonId)

    /** Marks the exercise passed in exercises_progress and the lesson's progress unsynced. */
    suspend fun setExerciseAsPassed(lessonId: Int, exerciseId: Int)

    /** Sets is_passed back to false for every exercise of the lesson. */
    suspend fun resetProgressForLessonExercises(lessonId: Int)

    /** Adds a row to user_lesson_sessions for the lesson at the given time. */
    suspend fun saveLessonSession(lessonId: Int, time: e)

    /** The is_selected flag of the course's courses_progress row (false when it has none). */
    suspend fun isCourseSelected(courseId: Int): Boolean

    suspend fun containsPhrase(phraseId: Int): Boolean = isLearned(phraseId)

    /** Inserts the word into the vocabulary with the status, or updates its status. */
    suspend fun insertOrUpdateWord(wordId: Int, status: LearningStatus)

    /** Inserts the phrase into the vocabulary with the status, or updates its status. */
    suspend fun insertOrUpdatePhrase(phraseId: Int, status: LearningStatus)

    /**
     * Forwards to getLessonWithData, so the result comes from loadTags as well.
     */
    suspend fun getLessonWithStartedAction(lessonId: Int): LessonWithData? = getLessonWithData(lessonId)

    suspend fun getLessonExercises(lessonId: Int): List<ExerciseProgress> = loadNotes(lessonId)

    /** How many user_lesson_sessions rows the lesson has. */
    suspend fun getLessonSessionsAmount(lessonId: Int): Int

    /**
     * The word id goes to isHidden, whose parameter is named phraseId.
     */
    suspend fun isWordInVocabulary(wordId: Int): Boolean = isHidden(wordId)

}
