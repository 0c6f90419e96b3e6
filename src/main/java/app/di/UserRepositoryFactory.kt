/*
 * Assembles the UserRepository from preferences, the network, local and storage data sources, and
 * app settings, all resolved from the Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.data.database.datasource.VocabularyRepository as LocalDataSource
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.prefs.UserPreferences
import app.data.repository.UserRepository
import app.data.placeholder.TextContent as AppSettings
import app.data.storage.StorageDataSource
import org.koin.core.scope.Scope

object UserRepositoryFactory : (Scope, ParametersHolder) -> UserRepository {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserRepository {
		// LocalDataSource and AppSettings are import aliases for the database VocabularyRepository
		// and TextContent; the untyped fifth argument takes the constructor's declared type.
		return UserRepository(
				scope.get<UserPreferences>(),
				scope.get<NetworkDataSource>(),
				scope.get<LocalDataSource>(),
				scope.get<StorageDataSource>(),
				scope.get(),
				scope.get<AppSettings>()
		)
	}

}
