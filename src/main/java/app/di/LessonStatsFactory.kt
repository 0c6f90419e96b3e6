/*
 * Builds VocabularyHolder for Koin, resolving its vocabulary repository from the scope each time
 * it is invoked.
 */
package app.di

import app.domain.interactors.VocabularyHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonStatsFactory : (Scope, ParametersHolder) -> VocabularyHolder {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VocabularyHolder =
        VocabularyHolder(vocabularyRepository = scope.get())
}
