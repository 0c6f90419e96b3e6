package app.di

import learn.english.lango.data.network.mapper.WeekdayToApiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope; the counterpart of WeekdayFromApiMapper.
 */
object WeekdayToApiMapperDefinition : Function2<Scope, DefinitionParameters, WeekdayToApiMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): WeekdayToApiMapper = WeekdayToApiMapper()
}
