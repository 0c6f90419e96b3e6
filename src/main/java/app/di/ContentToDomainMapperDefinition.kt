/*
 * Supplies Koin with a ContentToDomainMapper built from its no-argument constructor, without
 * reading the scope or parameters.
 */
package app.di

import app.data.mapper.ContentToDomainMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentToDomainMapperDefinition : Function2<Scope, ParametersHolder, ContentToDomainMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentToDomainMapper {
        return ContentToDomainMapper()
    }
}
