/*
 * Supplies the current system language, read synchronously from the preferences data source held
 * by the injected date repository.
 */
package app.domain.interactors

import app.data.repository.CurrentDateRepository
import app.util.function.Supplier
import learn.english.lango.domain.model.SystemLanguage

class GetSystemLanguageAction(
    val deviceRepository: CurrentDateRepository,
) : Supplier<SystemLanguage> {

    override fun invoke(): SystemLanguage = deviceRepository.prefsDataSource.getCurrentSystemLanguage()
}
