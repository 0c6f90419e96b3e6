/*
 * A Koin definition that builds GetSystemLanguageAction with a deviceRepository whose type comes
 * from the constructor parameter, because this get() has no explicit type argument.
 */
package app.di

import app.data.repository.CurrentDateRepository
import app.domain.interactors.GetSystemLanguageAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetSystemLanguageActionFactory : Function2<Scope, ParametersHolder, GetSystemLanguageAction> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetSystemLanguageAction {
        return GetSystemLanguageAction(
            deviceRepository = p1.get(),
        )
    }
}
