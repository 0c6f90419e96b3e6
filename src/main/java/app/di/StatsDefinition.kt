/*
 * Koin definition that builds a LanguageLevelViewModel from three dependencies,
 * selectionDataMapper, analyticsManager and getItems, each fetched from the given scope by the
 * type its constructor parameter declares.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.ObEnumWValuesProvider
import app.onboarding.languagelevel.LanguageLevelViewModel

object StatsDefinition : (Scope, ParametersHolder) -> LanguageLevelViewModel {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): LanguageLevelViewModel {
       return LanguageLevelViewModel(
           selectionDataMapper = scope.get(),
           analyticsManager = scope.get(),
           getItems = scope.get()
       )
    }
}
