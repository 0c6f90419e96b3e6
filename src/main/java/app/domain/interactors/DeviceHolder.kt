package app.domain.interactors

import app.data.repository.CurrentDateRepository

/**
 * Only exposes deviceRepository publicly and adds no logic of its own.
 */
class DeviceHolder(
    val deviceRepository: CurrentDateRepository,
) {
    // The app's language, kept in the preferences.
    fun setSystemLanguage(systemLanguage: learn.english.lango.domain.model.SystemLanguage) =
        deviceRepository.prefsDataSource.setSystemLanguage(systemLanguage)
}
