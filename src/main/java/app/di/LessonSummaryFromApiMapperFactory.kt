package app.di

import app.data.network.mapper.courses.LessonSummaryFromApiMapper
import app.data.network.mapper.courses.SpeakingExerciseFromApiMapper
import org.koin.core.scope.Scope

/**
 * Resolves SpeakingExerciseFromApiMapper from the scope; fails if that mapper has no definition.
 */
object LessonSummaryFromApiMapperFactory : (Scope, q0.c.c.j.a) -> LessonSummaryFromApiMapper {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): LessonSummaryFromApiMapper {
		return LessonSummaryFromApiMapper(
				scope.get<SpeakingExerciseFromApiMapper>()
		)
	}

}
