package app.di

import learn.english.lango.data.network.mapper.BaseContentCacheMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a new mapper each time it is invoked, reading no dependencies or parameters.
 */
internal object BaseContentCacheMapperDefinition :
    Function2<Scope, DefinitionParameters, BaseContentCacheMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BaseContentCacheMapper {
        return BaseContentCacheMapper()
    }
}
