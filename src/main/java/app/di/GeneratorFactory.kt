/*
 * A Koin definition whose product is a ContentWithTagsFromEntityMapper, built with no arguments;
 * the scope and parameters go unused.
 */
package app.di

import app.data.mapper.ContentWithTagsFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GeneratorFactory : Function2<Scope, ParametersHolder, ContentWithTagsFromEntityMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContentWithTagsFromEntityMapper {
        return ContentWithTagsFromEntityMapper()
    }
}
