package app.di

import app.data.network.mapper.courses.TranslateWordFromApiMapper
import org.koin.core.scope.Scope

/**
 * TranslateWordFromApiMapper has no dependencies; definition parameters are ignored.
 */
object TranslateWordFromApiMapperFactory : (Scope, q0.c.c.j.a) -> TranslateWordFromApiMapper {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): TranslateWordFromApiMapper {
		return TranslateWordFromApiMapper(
		)
	}

}
