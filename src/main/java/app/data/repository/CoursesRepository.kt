package app.data.repository

import app.content.model.CourseStatus
import app.content.model.CourseWithData
import app.data.database.datasource.VocabularyRepository
import app.data.prefs.UserPreferences
import app.data.sync.CoursesProgressSyncRequest
import app.lesson.exercise.ExerciseBase
import learn.english.lango.data.network.datasource.NetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CoursesRepository(
    val networkDataSource: NetworkDataSource,
    val databaseDataSource: VocabularyRepository,
    val prefsDataSource: UserPreferences,
) {

    /** All courses: synced from the server first, then every change of the courses table. */
    fun getCourses(): Flow<List<CourseWithData>> = flow { CoursesRepositoryGetCourses(this@CoursesRepository)(this) }

    /** One course with its lessons: the course and its lessons synced first, then its rows. */
    fun getCourseByIdUpdatable(courseId: Int): Flow<CourseWithData> = flow { courseDataUpdatable(this@CoursesRepository, courseId) }

    /** The courses' progress synced first, then the total the database counts. */
    fun loadCourseCount(): Flow<Int> = flow { courseIdLoad(this@CoursesRepository) }

    suspend fun getCourseDataByLessonId(lessonId: Int): CourseWithData {
        val courseId = databaseDataSource.getLevel(lessonId)
        // Throws NullPointerException if getLevel returns null and IllegalArgumentException if
        // getItem does.
        return requireNotNull(databaseDataSource.getItem(courseId!!))
    }

    suspend fun getLessonExercises(lessonId: Int): List<ExerciseBase> {
        val trainingSet = networkDataSource.getLessonExercises(lessonId)
        val result = arrayListOf<ExerciseBase>()
        trainingSet.forEach {
            // Exercises whose status is outside SUPPORTED_STATUSES are dropped, and the rest keep
            // their order.
            if (it.status in CourseStatus.SUPPORTED_STATUSES) {
                result.add(it)
            }
        }

        return result
    }

    suspend fun swapLessonsSelectionLocally(oldLessonId: Int, newLessonId: Int?) {
        // The old lesson is unhidden first; a null newLessonId only unhides and hides nothing.
        databaseDataSource.setHidden(oldLessonId, false)
        if (newLessonId != null) {
            databaseDataSource.setHidden(newLessonId, true)
        }
    }

    /** The names the preview and the Course tab read the data sources under. */
    val lessonsSource: VocabularyRepository get() = databaseDataSource
    val preferences: UserPreferences get() = prefsDataSource

    suspend fun refreshCourses() {
        CoursesProgressSyncRequest(
                databaseDataSource, networkDataSource, prefsDataSource).execute()
    }
}
