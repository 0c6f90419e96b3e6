/*
 * A Koin definition that returns a new ReferenceFromEntityMapper; it needs no dependencies, so
 * both call arguments are ignored.
 */
package app.di

import app.data.mapper.ReferenceFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReferenceFromEntityMapperFactory : Function2<Scope, ParametersHolder, ReferenceFromEntityMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReferenceFromEntityMapper {
        return ReferenceFromEntityMapper()
    }
}
