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
import q0.f.a.d
import q0.f.a.e

/**
 * Every member suspends, so calls need a coroutine; several results below are nullable and must be
 * checked.
 */
interface NetworkDataSource {
    suspend fun getAllContents(): List<Content>

    suspend fun getCourses(): List<Course>
    suspend fun getCoursesByLanguage(language: String): List<TranslationParagraph>
    /**
     * Nullable result: callers must handle a missing course.
     */
    suspend fun getCourseById(courseId: Int): Course?
    suspend fun getLanguages(): List<Tag>
    suspend fun getVocabularyByDate(language: String, date: e): List<VocabularyItem>
    suspend fun saveDownloadedFiles(files: List<Purchase>): UserAuthResult
    /**
     * languageLevel is nullable, so callers may pass null for it.
     */
    suspend fun getExercise(
        lessonId: Int,
        language: String,
        languageLevel: ContentType?
    ): ContentEpubDetails
    suspend fun resetProgress(id: Int)
    suspend fun getExercisesByTopic(id: String): List<WordOfTheDay>
    suspend fun getLessonsForCourse(courseId: Int): List<Lesson>
    suspend fun getLessonProgress(language: e): List<CourseProgress>
    /**
     * Nullable, like updateUserProfile's result: callers must handle a null user.
     */
    suspend fun getUserProfile(): User?
    suspend fun updateUserProfile(user: User): User?
    suspend fun logout()
    suspend fun saveUserSettings(data: SignUpAnonymouslyData): UserAuthResult
    suspend fun getUnitsByCourse(id: Int): List<ExerciseBase>
    /**
     * Nullable: callers must handle a missing result.
     */
    suspend fun getUserStats(): ObFlow?
    suspend fun getTranslations(level: Int): List<Chapter>
    /**
     * Suspends and then returns a Flow, so progress states arrive only while that Flow is
     * collected.
     */
    suspend fun downloadFile(endpoint: String): Flow<DownloadState>
    suspend fun deleteExercise(lessonId: Int)
    /**
     * Additions and removals travel together in one call.
     */
    suspend fun updateFavorites(added: List<Int>, removed: List<Int>)
    suspend fun deleteSavedWord(name: String)
    suspend fun saveExercises(exercises: List<ExerciseProgress>)
    suspend fun mapVocabularyItems(items: List<VocabularyItem>): List<VocabItemUpdateResult>
    suspend fun searchWords(query: String): List<SingleWordTranslation>
    suspend fun updateDownloadProgress(lessonId: Int, progress: Float)
    suspend fun updateLessonScore(lessonId: Int, score: Float)
    suspend fun deleteWord(name: String)
    suspend fun insertFiles(files: List<Purchase>): User
    suspend fun saveLesson(lesson: UserCredentials): UserAuthResult
    suspend fun updateLesson(lesson: UserCredentials): UserAuthResult
    suspend fun deleteLessonProgress(lessonId: Int)
    suspend fun deleteContent(contentId: Int)
    suspend fun setReviewDate(lessonId: Int, date: d)
    suspend fun clearCache()
    suspend fun clearUserData()
}
