/*
 * Koin definition returning a new WeekdayFromApiMapper built with no arguments; neither the scope
 * nor p2 is read.
 */
package app.di

import learn.english.lango.data.network.mapper.WeekdayFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WeekdayFromApiMapperDefinition : Function2<Scope, ParametersHolder, WeekdayFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WeekdayFromApiMapper = WeekdayFromApiMapper()
}
