package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.util.map
import api.model.UserApiModel
import app.content.model.GoalLevel
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import learn.english.lango.domain.model.SystemLanguage
import app.content.model.User
import org.threeten.bp.Duration

/**
 * Converts the API user record into the domain User; LessonToApiMapper does the reverse.
 */
class LessonFromApiMapper3(
    private val lessonWeekdaysFromApiMapper: WeekdayFromApiMapper,
) : Mapper<UserApiModel, User> {
    /**
     * Durations arrive as whole seconds, so a lessonDuration of 1800 becomes a 30-minute Duration.
     * A missing isEmailConfirmed becomes false and missing tags an empty list.
     */
    override suspend fun map(value: UserApiModel): User {
        // vocabDailyGoal is always 5 and isProductionUser is always true here, whatever the API
        // record holds.
        return User(
            userId = value.userId,
            username = value.name,
            email = value.email,
            isEmailConfirmed = value.isEmailConfirmed ?: false,
            isFreeTrialStarted = value.isPaid,
            isOnTrial = value.isTrial,
            nativeLanguage = SystemLanguage.fromCode(value.nativeLanguage),
            motivation = Motivation.fromValue(value.motivation),
            englishLevel = LanguageLevel.fromValue(value.langLevel),
            lessonDuration = Duration.ofSeconds(value.lessonDuration.toLong()),
            lessonDays = map(lessonWeekdaysFromApiMapper, value.lessonWeekdays),
            lessonTime = Duration.ofSeconds(value.lessonTime.toLong()),
            learningGoalsGrades = LearningGoalsGrades(
                goalWriting = GoalLevel.fromGrade(value.goalWriting),
                goalReading = GoalLevel.fromGrade(value.goalReading),
                goalSpeaking = GoalLevel.fromGrade(value.goalSpeaking),
                goalListening = GoalLevel.fromGrade(value.goalListening),
            ),
            learningLanguage = SystemLanguage.fromCode(value.targetLanguage),
            vocabDailyGoal = 5 ,
            recommendedBook = value.recommendedBook,
            tags = value.tags ?: emptyList(),
            isProductionUser = true,
        )
    }
}
