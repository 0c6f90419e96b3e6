/*
 * Turns a domain User back into the API user record, reversing LessonFromApiMapper3. Languages
 * become their locale language code, motivation and level become their apiKey, goal grades become
 * their numeric grade, and durations become whole seconds.
 */
package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.util.map
import api.model.UserApiModel
import app.content.model.User

class LessonToApiMapper(
    private val lessonWeekdaysToApiMapper: WeekdayToApiMapper,
) : Mapper<User, UserApiModel> {
    override suspend fun map(value: User): UserApiModel {
        // email is always sent as null, whatever the User holds. Duration.seconds drops any
        // sub-second part, so a 90.5-second value goes out as 90, and a 30-minute lessonDuration
        // goes out as 1800.
        return UserApiModel(
            id = value.id,
            name = value.name,
            email = null,
            isEmailConfirmed = value.isEmailConfirmed,
            isPaid = value.isPaid,
            isTrial = value.isTrial,
            nativeLanguage = value.nativeLanguage.locale.language,
            motivation = value.motivation.apiKey,
            langLevel = value.languageLevel.apiKey,
            lessonDuration = value.lessonDuration.seconds.toInt(),
            lessonWeekdays = lessonWeekdaysToApiMapper.map(value.lessonWeekdays),
            lessonTime = value.lessonTime.seconds.toInt(),
            goalReading = value.goalsGrades.goalReading.grade,
            goalWriting = value.goalsGrades.goalWriting.grade,
            goalListening = value.goalsGrades.goalListening.grade,
            goalSpeaking = value.goalsGrades.goalSpeaking.grade,
            targetLanguage = value.targetLanguage.locale.language,
            vocabDailyGoal = value.vocabDailyGoal,
            recommendedBook = value.recommendedBook,
            tags = value.tags,
        )
    }
}
