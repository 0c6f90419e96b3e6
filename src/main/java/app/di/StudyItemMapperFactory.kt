package app.di

import app.data.mapper.StudyItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Neither scope nor parameters are used; each call returns a new mapper.
 */
object StudyItemMapperFactory : Function2<Scope, ParametersHolder, StudyItemMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StudyItemMapper {
        return StudyItemMapper()
    }
}
