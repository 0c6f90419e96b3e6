/*
 * Koin definition that returns a new BaseContentCacheMapper; it takes no dependencies, so both the
 * scope and the passed parameters go unused.
 */
package app.di

import learn.english.lango.data.network.mapper.BaseContentCacheMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BaseContentCacheMapperDefinition :
    Function2<Scope, ParametersHolder, BaseContentCacheMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BaseContentCacheMapper {
        return BaseContentCacheMapper()
    }
}
