/*
 * Converts the API user record into the domain User. Language codes and API keys are resolved
 * through their lookup functions, and second counts become Duration values. Weekdays go through
 * the injected weekday mapper, and the four goal grades are gathered into one LearningGoalsGrades.
 * LessonToApiMapper performs the reverse conversion, so the two must agree on units and keys.
 */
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

class LessonFromApiMapper3(
    private val lessonWeekdaysFromApiMapper: WeekdayFromApiMapper,
) : Mapper<UserApiModel, User> {
    /**
     * A null isEmailConfirmed counts as false and null tags become an empty list. lessonDuration
     * and lessonTime are read as whole seconds, so 1800 becomes a 30-minute Duration.
     */
    override suspend fun map(value: UserApiModel): User {
        // vocabDailyGoal comes from the API record; isSynced is always true here, whatever
        // the API record holds.
        return User(
            id = value.id,
            name = value.name,
            email = value.email,
            isEmailConfirmed = value.isEmailConfirmed ?: false,
            isPaid = value.isPaid,
            isTrial = value.isTrial,
            nativeLanguage = SystemLanguage.fromCode(value.nativeLanguage),
            motivation = Motivation.fromApiKey(value.motivation),
            languageLevel = LanguageLevel.fromApiKey(value.langLevel),
            lessonDuration = Duration.ofSeconds(value.lessonDuration.toLong()),
            lessonWeekdays = lessonWeekdaysFromApiMapper.map(value.lessonWeekdays),
            lessonTime = Duration.ofSeconds(value.lessonTime.toLong()),
            goalsGrades = LearningGoalsGrades(
                goalWriting = GoalLevel.fromGrade(value.goalWriting),
                goalReading = GoalLevel.fromGrade(value.goalReading),
                goalSpeaking = GoalLevel.fromGrade(value.goalSpeaking),
                goalListening = GoalLevel.fromGrade(value.goalListening),
            ),
            targetLanguage = SystemLanguage.fromCode(value.targetLanguage),
            vocabDailyGoal = value.vocabDailyGoal,
            recommendedBook = value.recommendedBook,
            tags = value.tags ?: emptyList(),
            isSynced = true,
        )
    }
}
