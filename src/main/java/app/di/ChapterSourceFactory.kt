/*
 * Koin factory lambda that builds a SystemNotificationsRepository from two data sources, both
 * resolved from the scope by parameter type.
 */
package app.di

import app.data.repository.SystemNotificationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ChapterSourceFactory: (Scope, ParametersHolder) -> SystemNotificationsRepository = { scope, _ ->
    SystemNotificationsRepository(databaseDataSource = scope.get(), prefsDataSource = scope.get())
}
