/*
 * Merges onboarding answers into an existing User and sends the result to the remote user only
 * when a field actually changed.
 */
package app.domain.interactors

import app.content.model.LanguageLevel
import app.content.model.Motivation
import app.content.model.User
import app.data.repository.ObRepository
import app.data.repository.UserRepository
import app.onboarding.profile.OnboardingUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserAfterObInteractor(
    private val userRepository: UserRepository,
    obRepository: ObRepository,
) {

    suspend fun updateUserAfterOb(params: Params) = withContext(Dispatchers.Default) {
        val obUser = params.obUser
        val existingUser = params.existingUser

        // requireNotNull throws IllegalArgumentException when onboarding has no native language,
        // so no update is sent.
        val nativeLanguage = requireNotNull(obUser.nativeLanguage)
        // When no answer was given, motivation falls back to STUDY and the level falls back to
        // NEWBIE.
        val motivation = obUser.motivation ?: Motivation.STUDY
        val languageLevel = obUser.languageLevel ?: LanguageLevel.NEWBIE

        // Book tags come first, then article tags, and duplicates are kept. For example, book tags
        // [3, 5] and article tags [5] give [3, 5, 5].
        val tags = mutableListOf<Int>()
        tags.addAll(obUser.bookTags ?: emptyList())
        tags.addAll(obUser.articleTags ?: emptyList())

        val updatedUser = existingUser.copy(
            name = obUser.name,
            nativeLanguage = nativeLanguage,
            motivation = motivation,
            languageLevel = languageLevel,
            lessonDuration = obUser.lessonDuration,
            lessonWeekdays = obUser.lessonWeekdays,
            lessonTime = obUser.lessonTime,
            goalsGrades = obUser.goalsGrades,
            tags = tags,
        )

        // This compares the two users with equals. If the answers are identical, repeat calls make
        // no network request.
        if (existingUser != updatedUser) {
            userRepository.updateRemoteUser(updatedUser)
        }
    }

    data class Params(
        val obUser: OnboardingUser,
        val existingUser: User,
    )
}
