/*
 * Koin definition building LessonLevelsProvider on top of ObRepository, the singleton
 * AppModuleDefinitions registers through ProgressSyncFactory; parameters are ignored.
 */
package app.di

import app.data.repository.ObRepository
import app.domain.interactors.LessonLevelsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LessonLevelsProviderDefinition : Function2<Scope, ParametersHolder, LessonLevelsProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LessonLevelsProvider = LessonLevelsProvider(
            p1.get<ObRepository>())
}
