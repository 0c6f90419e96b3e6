/*
 * Turns the stored user profile row into a User. It copies account flags, lesson schedule, goals,
 * tags and isSynced as stored and decodes the coded language, motivation and level fields.
 */
package app.data.mapper

import app.content.model.LanguageLevel
import app.content.model.Motivation
import app.content.model.User
import app.data.entity.UserProfileEntity
import app.mapper.SyncMapper
import learn.english.lango.domain.model.SystemLanguage

/**
 * The map is synchronous, so callers need no coroutine to build the User.
 */
class ProfileFromEntityMapper : SyncMapper<UserProfileEntity, User> {
    /**
     * goalsGrades must be non-null in the row, because the !! throws NullPointerException instead
     * of returning a User. A code that the fromCode or fromApiKey helpers do not know is handled
     * by those helpers, not here.
     */
    override fun map(from: UserProfileEntity): User {
        // Languages are decoded from their codes, motivation and level from their API keys.
        return User(
            id = from.id,
            name = from.name,
            email = from.email,
            isEmailConfirmed = from.isEmailConfirmed,
            isPaid = from.isPaid,
            isTrial = from.isTrial,
            nativeLanguage = SystemLanguage.fromCode(from.nativeLanguage),
            motivation = Motivation.fromApiKey(from.motivation),
            languageLevel = LanguageLevel.fromApiKey(from.languageLevel),
            lessonDuration = from.lessonDuration,
            lessonWeekdays = from.lessonWeekdays,
            lessonTime = from.lessonTime,
            goalsGrades = from.goalsGrades!!,
            targetLanguage = SystemLanguage.fromCode(from.targetLanguage),
            vocabDailyGoal = from.vocabDailyGoal,
            recommendedBook = from.recommendedBook,
            tags = from.tags,
            isSynced = from.isSynced
        )
    }
}
