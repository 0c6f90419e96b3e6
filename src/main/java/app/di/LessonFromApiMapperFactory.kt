package app.di

import app.data.network.mapper.LessonFromApiMapper
import learn.english.lango.data.network.mapper.LessonSectionFromApiMapper
import org.koin.core.scope.Scope

/**
 * Resolves its section mapper from the scope; fails if LessonSectionFromApiMapper has no
 * definition.
 */
object LessonFromApiMapperFactory : (Scope, q0.c.c.j.a) -> LessonFromApiMapper {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): LessonFromApiMapper {
		return LessonFromApiMapper(
				scope.get<LessonSectionFromApiMapper>()
		)
	}

}
