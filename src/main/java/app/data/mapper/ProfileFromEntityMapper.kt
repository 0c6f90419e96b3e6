package app.data.mapper

import app.content.model.LanguageLevel
import app.content.model.Motivation
import app.content.model.User
import app.data.entity.UserProfileEntity
import app.mapper.SyncMapper
import learn.english.lango.domain.model.SystemLanguage

class ProfileFromEntityMapper : SyncMapper<UserProfileEntity, User> {
    override fun map(from: UserProfileEntity): User {
        // Several fields are renamed, for example title to name, description to email and priority
        // to vocabularyGoal. nativeLang and studyLang both decode language codes through
        // SystemLanguage.fromCode.
        return User(
            id = from.id,
            name = from.title,
            email = from.description,
            isEmailConfirmed = from.isPublic,
            isPaid = from.isArchived,
            isTrial = from.isFavorite,
            nativeLang = SystemLanguage.fromCode(from.nativeLanguage),
            motivation = Motivation.fromId(from.motivation),
            languageLevel = LanguageLevel.fromId(from.languageLevel),
            lessonDuration = from.lessonDuration,
            lessonWeekdays = from.lessonWeekdays,
            lessonTime = from.lessonTime,
            goal = from.goalsGrades,
            studyLang = SystemLanguage.fromCode(from.targetLanguage),
            vocabularyGoal = from.priority,
            recommendedBooks = from.progress,
            tags = from.tags,
            isPinned = from.isPinned
        )
    }
}
