/*
 * Builds a LessonSummaryFromApiMapper with the scope's SpeakingExerciseFromApiMapper as its only
 * dependency; the parameters holder is ignored, so Koin must already hold that mapper.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.network.mapper.courses.LessonSummaryFromApiMapper
import app.data.network.mapper.courses.SpeakingExerciseFromApiMapper
import org.koin.core.scope.Scope

object LessonSummaryFromApiMapperFactory : (Scope, ParametersHolder) -> LessonSummaryFromApiMapper {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LessonSummaryFromApiMapper {
		return LessonSummaryFromApiMapper(
				scope.get<SpeakingExerciseFromApiMapper>()
		)
	}

}
