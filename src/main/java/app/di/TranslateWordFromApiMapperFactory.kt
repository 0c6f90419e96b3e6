/*
 * Creates a TranslateWordFromApiMapper with no constructor arguments; both the scope and the
 * parameters go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.network.mapper.courses.TranslateWordFromApiMapper
import org.koin.core.scope.Scope

object TranslateWordFromApiMapperFactory : (Scope, ParametersHolder) -> TranslateWordFromApiMapper {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TranslateWordFromApiMapper {
		return TranslateWordFromApiMapper(
		)
	}

}
