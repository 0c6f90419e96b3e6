package app.di

import learn.english.lango.data.network.mapper.ProfileToApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ProfileToApiMapper, which has no dependencies; params are ignored.
 */
internal object TextDefinition : (Scope, ParametersHolder) -> ProfileToApiMapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ProfileToApiMapper {
        return ProfileToApiMapper()
    }
}
