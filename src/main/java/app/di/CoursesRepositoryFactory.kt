/*
 * A Koin definition that assembles a CoursesRepository from three data sources resolved out of the
 * calling scope.
 */
package app.di

import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.repository.CoursesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoursesRepositoryFactory : Function2<Scope, ParametersHolder, CoursesRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoursesRepository {
        return CoursesRepository(
            networkDataSource = p1.get<NetworkDataSource>(),
            databaseDataSource = p1.get(),
            prefsDataSource = p1.get(),
        )
    }
}
