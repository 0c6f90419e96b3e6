/*
 * Supplies a PhraseItemToEntityMapper from its no-argument constructor; the scope and parameters
 * Koin passes are left unread.
 */
package app.di

import app.data.mapper.PhraseItemToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhraseItemToEntityMapperDefinition : Function2<Scope, ParametersHolder, PhraseItemToEntityMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhraseItemToEntityMapper {
        return PhraseItemToEntityMapper()
    }
}
