/*
 * Koin definition building SystemLanguageProvider from the ObRepository singleton, the same
 * instance LessonLevelsProvider and ObEnumWValuesProvider receive; p2 is ignored.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.SystemLanguageProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SystemLanguageProviderDefinition : Function2<Scope, ParametersHolder, SystemLanguageProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SystemLanguageProvider = SystemLanguageProvider(
            p1.get<ObRepository>())
}
