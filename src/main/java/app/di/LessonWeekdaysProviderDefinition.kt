package app.di

import app.domain.interactors.LessonWeekdaysProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The user dependency is resolved by type from the scope; parameters are unused.
 */
internal object LessonWeekdaysProviderDefinition : Function2<Scope, DefinitionParameters, LessonWeekdaysProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LessonWeekdaysProvider {
        return LessonWeekdaysProvider(
            user = scope.get()
        )
    }
}
