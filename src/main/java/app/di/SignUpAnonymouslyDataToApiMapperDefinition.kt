/*
 * Builds a SignUpAnonymouslyDataToApiMapper for Koin from two nested mappers, one for purchases
 * and one for lesson weekdays, both resolved from the scope.
 */
package app.di

import learn.english.lango.data.network.mapper.SignUpAnonymouslyDataToApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpAnonymouslyDataToApiMapperDefinition :
    Function2<Scope, ParametersHolder, SignUpAnonymouslyDataToApiMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SignUpAnonymouslyDataToApiMapper {
        // Each nested mapper is resolved by its parameter's type.
        return SignUpAnonymouslyDataToApiMapper(
            purchaseToApiMapper = scope.get(),
            lessonWeekdaysToApiMapper = scope.get()
        )
    }
}
