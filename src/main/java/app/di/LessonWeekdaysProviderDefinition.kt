/*
 * Koin definition that builds a LessonWeekdaysProvider from the obRepository resolved in the
 * scope; parameters passed at lookup are ignored.
 */
package app.di

import app.domain.interactors.LessonWeekdaysProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonWeekdaysProviderDefinition : Function2<Scope, ParametersHolder, LessonWeekdaysProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LessonWeekdaysProvider {
        return LessonWeekdaysProvider(
            obRepository = scope.get()
        )
    }
}
