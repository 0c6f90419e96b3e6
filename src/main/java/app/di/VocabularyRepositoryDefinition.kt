/*
 * Builds a WordWithFormsFromEntityMapper from two dependencies that scope.get() resolves by the
 * types of its first and second constructor parameters; definition parameters are not read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.WordFormFromEntityMapper
import app.data.mapper.WordFromEntityMapper2
import app.data.mapper.WordWithFormsFromEntityMapper

object VocabularyRepositoryDefinition : (Scope, ParametersHolder) -> WordWithFormsFromEntityMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WordWithFormsFromEntityMapper {
        return WordWithFormsFromEntityMapper(
            scope.get(),
            scope.get()
        )
    }
}
