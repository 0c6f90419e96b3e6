/*
 * Collects user profile, vocabulary and course progress values into one property map and passes it
 * to the analytics manager. updateUserProperties runs on the IO dispatcher and reads the stored
 * user. It then merges the maps of three private builders in a fixed order, so on a key clash the
 * later builder would win. Profile values come from the user together with the theme and genre
 * chapter lists, and the counts come from the vocabulary and courses repositories.
 */
package app.domain.interactors

import app.analytics.AnalyticsManager
import app.data.repository.ContentRepository
import app.data.repository.CoursesRepository
import app.data.repository.UserRepository
import app.data.repository.VocabularyRepository
import app.content.model.Tag
import app.content.model.TagType
import app.content.model.User
import app.data.repository.courseIdLoad
import app.util.defaultTranslation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.vocabulary.VocabularyItem

class UpdateAnalyticsUserPropertiesInteractor(
    private val userRepository: UserRepository,
    private val contentRepository: ContentRepository,
    private val vocabularyRepository: VocabularyRepository,
    private val coursesRepository: CoursesRepository,
    private val analyticsManager: AnalyticsManager
) {
    suspend fun updateUserProperties(): Unit = withContext(Dispatchers.IO) {
        val user: User? = userRepository.databaseDataSource.getUser()
        // With no stored user the method returns early and setUserProperties is not called.
        if (user == null) {
            return@withContext
        }
        val userPropertiesMap: MutableMap<String, Any?> = mutableMapOf()
        // The three builders use distinct keys, so the order of these putAll calls does not change
        // the result.
        userPropertiesMap.putAll(prepareUserProfileProperties(user))
        userPropertiesMap.putAll(prepareVocabularyProperties())
        userPropertiesMap.putAll(prepareCoursesProperties())
        analyticsManager.setUserProperties(userPropertiesMap)
    }

    private suspend fun prepareUserProfileProperties(user: User): Map<String, Any?> {
        val themesList: List<Tag> = contentRepository.getChapters(TagType.THEME)
        val genresList: List<Tag> = contentRepository.getChapters(TagType.GENRE)
        val userTags: List<Int> = user.tags
        // Keeps only the chapters whose id is among the user's tag ids; a tag id matching neither
        // list is dropped.
        val themes: List<Tag> = themesList.filter { userTags.contains(it.id) }
        val theme = themes.map { it.title.defaultTranslation() }
        val genres: List<Tag> = genresList.filter { userTags.contains(it.id) }
        val genre = genres.map { it.title.defaultTranslation() }
        val weekdays = user.lessonWeekdays.map { it.name }
        // Lesson duration and time are reported by their seconds value.
        val lessonDuration: Long = user.lessonDuration.seconds
        val lessonTime: Long = user.lessonTime.seconds
        val languageLevel: String = user.languageLevel.analyticsId
        val recommendedBook: Any? = user.recommendedBook
        val motivation: String = user.motivation.analyticsId
        val language: String = user.nativeLanguage.locale.language
        val goals: Int = user.goalsGrades.goalReading.grade
        val writing: Int = user.goalsGrades.goalWriting.grade
        val speaking: Int = user.goalsGrades.goalSpeaking.grade
        val listening: Int = user.goalsGrades.goalListening.grade
        val name: String? = user.name
        // Only a null email makes the user anonymous; any non-null email, even an empty one,
        // counts as registered.
        val account_status: String = if (user.email == null) {
            "anonymous"
        } else {
            "registered"
        }
        val map: MutableMap<String, Any?> = mutableMapOf(
                 "goal_reading" to goals,
                 "goal_writing" to writing,
                 "goal_speaking" to speaking,
                 "goal_listening" to listening,
                 "tags_themes" to theme,
                 "tags_genres" to genre,
                 "lesson_time" to lessonTime,
                 "native_language" to language,
                 "motivation" to motivation,
                "recommended_book" to (recommendedBook?:""),
                "lang_level" to languageLevel,
                "lesson_weekdays" to weekdays,
                 "lesson_duration" to lessonDuration,
                 "account_status" to account_status)
        // name is added only when it is non-null, so for users without one the key is absent
        // rather than mapped to null.
        name?.let { map["name"] = it }
        return map
    }

    // Counts words by the learning box they are currently in
    private suspend fun prepareVocabularyProperties(): Map<String, Any?> {
        // Boxes 2 to 5 each get their own count and boxes 6 and above are pooled; words in lower
        // boxes count only toward words_added. Boxes [1, 2, 6, 7] give added 4, trained 1,
        // learned_4 2.
        val allWords: List<VocabularyItem> = vocabularyRepository.vocabularyDataSource.loadAllItems()
        return mapOf( "words_added" to allWords.size,
            "words_trained" to allWords.count { it.box == 2 },
            "words_revised_1" to allWords.count { it.box == 3 },
            "words_revised_2" to allWords.count { it.box == 4 },
            "words_revised_3" to allWords.count { it.box == 5 },
            "words_learned_4" to allWords.count { it.box >= 6 })
    }

    private suspend fun prepareCoursesProperties(): Map<String, Any?> {
        // The flow builder runs courseIdLoad with the flow collector as receiver; first() takes
        // the first emitted id, cancels the flow and throws if nothing is emitted.
        val currentCourse: Int = flow<Int> { courseIdLoad(coursesRepository) }.first()
        // Only the first value of the observed count is taken, so the call does not keep
        // observing.
        val lessonsPassed: Int = coursesRepository.databaseDataSource.observeCount().first()
        return mapOf("current_course" to currentCourse, "lessons_passed" to lessonsPassed)
    }
}
