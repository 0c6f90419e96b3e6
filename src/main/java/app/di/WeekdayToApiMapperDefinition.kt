/*
 * Koin definition constructing WeekdayToApiMapper without dependencies; scope and parameters are
 * both ignored on every call.
 */
package app.di

import learn.english.lango.data.network.mapper.WeekdayToApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WeekdayToApiMapperDefinition : Function2<Scope, ParametersHolder, WeekdayToApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WeekdayToApiMapper = WeekdayToApiMapper()
}
