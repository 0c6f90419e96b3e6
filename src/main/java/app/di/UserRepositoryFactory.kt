package app.di

import app.data.local.datasource.LocalDataSource
import learn.english.lango.data.network.datasource.NetworkDataSource
import app.data.prefs.UserPreferences
import app.data.repository.UserRepository
import app.data.settings.AppSettings
import app.data.storage.StorageDataSource
import org.koin.core.scope.Scope

/**
 * Six scope dependencies passed positionally; any reordering must follow the UserRepository
 * constructor, and a missing definition fails resolution.
 */
object UserRepositoryFactory : (Scope, q0.c.c.j.a) -> UserRepository {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): UserRepository {
		return UserRepository(
				scope.get<UserPreferences>(),
				scope.get<NetworkDataSource>(),
				scope.get<LocalDataSource>(),
				scope.get<StorageDataSource>(),
				scope.get<s0.a.b.a>(),
				scope.get<AppSettings>()
		)
	}

}
