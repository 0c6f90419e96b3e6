/*
 * Creates a VocabularyWordItemFromEntityMapper that combines a WordFromEntityMapper2 and a
 * WordFormFromEntityMapper, both resolved from the Koin scope in constructor order; any parameters
 * are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.mapper.VocabularyWordItemFromEntityMapper
import app.data.mapper.WordFormFromEntityMapper
import app.data.mapper.WordFromEntityMapper2
import org.koin.core.scope.Scope

object VocabularyWordItemFromEntityMapperFactory : (Scope, ParametersHolder) -> VocabularyWordItemFromEntityMapper {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VocabularyWordItemFromEntityMapper {
		return VocabularyWordItemFromEntityMapper(
				scope.get<WordFromEntityMapper2>(),
				scope.get<WordFormFromEntityMapper>()
		)
	}

}
