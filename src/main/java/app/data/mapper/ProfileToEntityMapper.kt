/*
 * Converts a domain User into its stored profile row. map only delegates to toEntity, which
 * callers outside a coroutine can use directly.
 */
package app.data.mapper

import app.content.model.User
import app.data.entity.UserProfileEntity
import app.mapper.Mapper

class ProfileToEntityMapper : Mapper<User, UserProfileEntity> {

    override suspend fun map(user: User): UserProfileEntity = toEntity(user)


    fun toEntity(user: User): UserProfileEntity = UserProfileEntity(
        id = user.id,
        name = user.name,
        email = user.email,
        isEmailConfirmed = user.isEmailConfirmed,
        isPaid = user.isPaid,
        isTrial = user.isTrial,
        nativeLanguage = user.nativeLanguage.locale.language,
        motivation = user.motivation.apiKey,
        languageLevel = user.languageLevel.apiKey,
        lessonDuration = user.lessonDuration,
        lessonWeekdays = user.lessonWeekdays.toList(),
        lessonTime = user.lessonTime,
        goalsGrades = user.goalsGrades,
        targetLanguage = user.targetLanguage.locale.language,
        vocabDailyGoal = user.vocabDailyGoal,
        tags = user.tags,
        recommendedBook = user.recommendedBook,
        isSynced = user.isSynced

    )
}
