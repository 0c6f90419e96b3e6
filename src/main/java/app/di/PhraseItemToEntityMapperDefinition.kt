package app.di

import app.data.mapper.PhraseItemToEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope or the parameters; construction has no arguments.
 */
internal object PhraseItemToEntityMapperDefinition : Function2<Scope, DefinitionParameters, PhraseItemToEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhraseItemToEntityMapper {
        return PhraseItemToEntityMapper()
    }
}
