/*
 * Declares the remote operations the data layer relies on: reading library content, courses,
 * lessons, vocabulary and the user, and writing progress, favourites, purchases, push tokens and
 * account changes. Most results come back as domain models such as Content, Course and User rather
 * than API shapes.
 */
package learn.english.lango.data.network.datasource

import kotlinx.coroutines.flow.Flow
import app.data.vocab.sync.model.VocabItemUpdateResult
import app.content.model.Chapter
import app.content.model.Content
import app.content.model.ContentEpubDetails
import app.content.model.ContentType
import app.content.model.Course
import app.content.model.CourseProgress
import app.content.model.DownloadState
import app.content.model.ExerciseProgress
import app.content.model.Lesson
import app.content.model.ObFlow
import app.content.model.SignUpAnonymouslyData
import app.content.model.SingleWordTranslation
import app.content.model.Tag
import app.content.model.TranslationParagraph
import app.content.model.User
import app.content.model.UserAuthResult
import app.content.model.UserCredentials
import app.content.model.WordOfTheDay
import app.lesson.exercise.ExerciseBase
import app.product.model.Purchase
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Every member suspends, so calls need a coroutine; restorePurchases may return null, which must be
 * checked.
 */
interface NetworkDataSource {
    suspend fun getLibrary(): List<Content>

    suspend fun getCourses(): List<Course>
    /**
     * Takes a full file URL rather than an id, and returns the paragraphs read from that file.
     */
    suspend fun downloadTranslationParagraphsFromJson(url: String): List<TranslationParagraph>
    suspend fun getCourse(id: Int): Course
    suspend fun getTags(): List<Tag>
    /**
     * Accepts a null date; the language string selects which vocabulary is requested.
     */
    suspend fun getVocabulary(language: String, date: LocalDateTime?): List<VocabularyItem>
    /**
     * Null when the server had nothing to restore.
     */
    suspend fun restorePurchases(purchases: List<Purchase>): UserAuthResult?
    suspend fun getContentDetails(
        id: Int,
        language: String,
        type: ContentType
    ): ContentEpubDetails
    suspend fun selectCourse(courseId: Int)
    suspend fun getWordsOfDay(languageCode: String): List<WordOfTheDay>
    suspend fun getLessons(courseId: Int): List<Lesson>
    /**
     * Accepts a null date, like getVocabulary.
     */
    suspend fun getCoursesSettings(date: LocalDateTime?): List<CourseProgress>
    suspend fun getUser(): User
    suspend fun updateUser(user: User): User
    suspend fun unselectLessons()
    suspend fun signUpAnonymously(data: SignUpAnonymouslyData): UserAuthResult
    suspend fun getLessonExercises(lessonId: Int): List<ExerciseBase>
    suspend fun getTestaniaFlow(): ObFlow
    suspend fun getBookChapters(bookId: Int): List<Chapter>
    /**
     * Works in two steps: the call suspends to produce the flow, and states arrive only while that
     * flow is collected. Loading carries an integer percentage, and Finished is the state that
     * WordsFileCheck and TranslationFileCheck test for.
     */
    suspend fun downloadFile(url: String): Flow<DownloadState>
    suspend fun deleteFavorite(contentId: Int)
    /**
     * Words and phrases travel together in one call.
     */
    suspend fun addToVocabulary(wordIds: List<Int>, phraseIds: List<Int>)
    suspend fun updatePushToken(pushToken: String)
    suspend fun updateExercisesProgress(exercises: List<ExerciseProgress>)
    suspend fun updateVocabularyItems(items: List<VocabularyItem>): List<VocabItemUpdateResult>
    suspend fun downloadWordsTranslationsFromJson(url: String): List<SingleWordTranslation>
    /**
     * Progress is a Float here and in updateProgress, while setReadingGoal takes an Int.
     */
    suspend fun updateChapterProgress(chapterId: Int, progress: Float)
    suspend fun updateProgress(contentId: Int, progress: Float)
    suspend fun restorePassword(email: String)
    suspend fun validatePurchases(purchases: List<Purchase>): User
    suspend fun signUp(credentials: UserCredentials): UserAuthResult
    suspend fun signIn(credentials: UserCredentials): UserAuthResult
    suspend fun selectLesson(lessonId: Int)
    suspend fun addFavorite(contentId: Int)
    /**
     * Takes a calendar date without a time, unlike the LocalDateTime parameters of getVocabulary
     * and getCoursesSettings.
     */
    suspend fun setReadingGoal(progress: Int, date: LocalDate)
    suspend fun deletePushToken()
    suspend fun deleteUser()
}
