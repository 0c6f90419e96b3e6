/*
 * A Koin definition that returns a new WordItemMapper with no dependencies; the scope and
 * parameters are ignored.
 */
package app.di

import mapper.WordItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WordItemMapperFactory : Function2<Scope, ParametersHolder, WordItemMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WordItemMapper {
        return WordItemMapper()
    }
}
