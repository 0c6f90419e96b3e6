/*
 * Signs the user up anonymously by combining onboarding answers with device id, push token and
 * purchase data into one SignUpAnonymouslyData request.
 */
package app.domain.interactors

import app.content.model.LanguageLevel
import app.content.model.Motivation
import app.content.model.SignUpAnonymouslyData
import app.content.model.User

/**
 * Анонимная регистрация пользователя по данным онбординга и устройства
 */
class SignUpAnonymouslyInteractor constructor(
  private val owner: UserAndDeviceRepositories,
  private val params: UserAndDeviceRepositories.UserWithDevices
) {
  suspend operator fun invoke(): User? {
    // Missing motivation defaults to STUDY and missing language level to NEWBIE; other onboarding
    // fields are passed through as they are, nulls included.
    return owner.userRepository.signUpAnonymously(
      SignUpAnonymouslyData(
        deviceId = owner.deviceRepository.prefsDataSource.getDeviceId(),
        idfa = params.obUser.advertisingId,
        appsflyerId = params.obUser.appsflyerId,
        pushToken = owner.deviceRepository.pushTokenProvider.getToken(),
        name = params.obUser.name,
        nativeLanguage = params.obUser.nativeLanguage,
        motivation = params.obUser.motivation ?: Motivation.STUDY,
        languageLevel = params.obUser.languageLevel ?: LanguageLevel.NEWBIE,
        lessonDuration = params.obUser.lessonDuration,
        lessonWeekdays = params.obUser.lessonWeekdays,
        lessonTime = params.obUser.lessonTime,
        goalsGrades = params.obUser.goalsGrades,
        purchaseData = params.devices,
        tags = mutableListOf<Int>().also {
          // Tags are book tags followed by article tags, with a null list skipped and duplicates
          // kept: bookTags [1, 2] with articleTags [2] gives [1, 2, 2], and both null gives an
          // empty list.
          params.obUser.bookTags?.let { bookTags -> it.addAll(bookTags) }
          params.obUser.articleTags?.let { articleTags -> it.addAll(articleTags) }
        },
        recommendedBook = params.obUser.recommendedBook,
      )
    )
  }
}
