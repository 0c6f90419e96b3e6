/*
 * Creates a WordFromApiMapper that takes no dependencies; the scope and the parameters holder both
 * go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import learn.english.lango.data.network.mapper.WordFromApiMapper
import org.koin.core.scope.Scope

object WordFromApiMapperFactory : (Scope, ParametersHolder) -> WordFromApiMapper {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WordFromApiMapper {
		return WordFromApiMapper(
		)
	}

}
