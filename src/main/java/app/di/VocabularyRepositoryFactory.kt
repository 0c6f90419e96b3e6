/*
 * A Koin definition that builds VocabularyRepository from database, network and prefs data
 * sources, the same three that CoursesRepositoryFactory passes; named arguments make their order
 * irrelevant.
 */
package app.di

import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.repository.VocabularyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VocabularyRepositoryFactory : Function2<Scope, ParametersHolder, VocabularyRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VocabularyRepository {
        return VocabularyRepository(
            databaseDataSource = p1.get(),
            networkDataSource = p1.get<NetworkDataSource>(),
            prefsDataSource = p1.get(),
        )
    }
}
