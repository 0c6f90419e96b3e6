/*
 * Koin definition for CourseProgressFromApiMapper, which receives a LessonProgressFromApiMapper
 * from the scope; that mapper must be defined in a loaded module or get throws.
 */
package app.di

import learn.english.lango.data.network.mapper.CourseProgressFromApiMapper
import learn.english.lango.data.network.mapper.LessonProgressFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseProgressFromApiMapperDefinition : Function2<Scope, ParametersHolder, CourseProgressFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseProgressFromApiMapper =
            CourseProgressFromApiMapper(p1.get<LessonProgressFromApiMapper>())
}
