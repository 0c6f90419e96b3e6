package app.di

import learn.english.lango.data.network.mapper.WeekdayFromApiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope, so it resolves before any repository exists.
 */
object WeekdayFromApiMapperDefinition : Function2<Scope, DefinitionParameters, WeekdayFromApiMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): WeekdayFromApiMapper = WeekdayFromApiMapper()
}
