/*
 * Creates a LessonFromApiMapper that delegates section mapping to a LessonSectionFromApiMapper
 * resolved from the Koin scope; no parameters are read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import learn.english.lango.data.network.mapper.LessonFromApiMapper
import learn.english.lango.data.network.mapper.LessonSectionFromApiMapper
import org.koin.core.scope.Scope

object LessonFromApiMapperFactory : (Scope, ParametersHolder) -> LessonFromApiMapper {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LessonFromApiMapper {
		return LessonFromApiMapper(
				scope.get<LessonSectionFromApiMapper>()
		)
	}

}
