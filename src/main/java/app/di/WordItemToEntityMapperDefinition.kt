/*
 * Koin definition that creates a WordItemToEntityMapper with no arguments, reading nothing from
 * the scope or parameters.
 */
package app.di

import app.data.mapper.WordItemToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WordItemToEntityMapperDefinition : Function2<Scope, ParametersHolder, WordItemToEntityMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WordItemToEntityMapper = WordItemToEntityMapper()
}
