package app.di

import app.data.local.VocabularyDataSource
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.prefs.UserPreferences
import app.data.repository.VocabularyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: each dependency is resolved from the calling scope, so resolution fails if any
 * of the three is unregistered.
 */
object VocabularyRepositoryFactory : Function2<Scope, ParametersHolder, VocabularyRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VocabularyRepository {
        return VocabularyRepository(
            localDataSource = p1.get<VocabularyDataSource>(),
            networkDataSource = p1.get<NetworkDataSource>(),
            userPreferences = p1.get<UserPreferences>(),
        )
    }
}
