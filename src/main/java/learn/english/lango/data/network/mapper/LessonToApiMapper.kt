package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.util.map
import api.model.UserApiModel
import app.content.model.User

/**
 * Builds the API user record from the domain User.
 */
class LessonToApiMapper(
    private val lessonWeekdaysToApiMapper: WeekdayToApiMapper,
) : Mapper<User, UserApiModel> {
    /**
     * Durations go out as whole seconds: fractions of a second are dropped, and values beyond Int
     * range wrap on toInt. Languages go out as the locale's language code, such as "en". Email is
     * always sent as null.
     */
    override suspend fun map(value: User): UserApiModel {
        return UserApiModel(
            userId = value.userId,
            name = value.username,
            email = null,
            isEmailConfirmed = value.isEmailConfirmed,
            isPaid = value.isFreeTrialStarted,
            isTrial = value.isOnTrial,
            nativeLanguage = value.nativeLanguage.locale.language,
            motivation = value.motivation.apiKey,
            langLevel = value.englishLevel.apiKey,
            lessonDuration = value.lessonDuration.seconds.toInt(),
            lessonWeekdays = map(lessonWeekdaysToApiMapper, value.lessonDays),
            lessonTime = value.lessonTime.seconds.toInt(),
            goalReading = value.learningGoalsGrades.goalReading.grade,
            goalWriting = value.learningGoalsGrades.goalWriting.grade,
            goalListening = value.learningGoalsGrades.goalListening.grade,
            goalSpeaking = value.learningGoalsGrades.goalSpeaking.grade,
            targetLanguage = value.learningLanguage.locale.language,
            vocabDailyGoal = value.vocabDailyGoal,
            recommendedBook = value.recommendedBook,
            tags = value.tags,
        )
    }
}
