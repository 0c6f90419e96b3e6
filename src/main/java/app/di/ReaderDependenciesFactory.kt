/*
 * Produces a SplashViewModel and hands it eight dependencies resolved from the Koin scope: the
 * user repository holder, the sync schedulers and triggers, notification scheduling and session
 * clearing.
 */
package app.di

import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.ClearSessionInteractor
import app.domain.interactors.ScheduleNotificationsInteractor
import app.domain.interactors.SyncTagsScheduler2
import app.domain.interactors.SyncUserScheduler
import app.domain.interactors.SyncWordsInvoker
import app.domain.interactors.UpdateUserPropertiesScheduler
import app.domain.interactors.UserRepositoryHolder
import app.domain.interactors.VocabularySyncTrigger
import learn.english.lango.presentation.splash2.SplashViewModel
import org.koin.core.scope.Scope

object ReaderDependenciesFactory : (Scope, ParametersHolder) -> SplashViewModel {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SplashViewModel {
		// Each argument is looked up by its explicit type, in constructor order; if any definition
		// is missing, Koin throws and no view model is created.
		return SplashViewModel(
				scope.get<UserRepositoryHolder>(),
				scope.get<SyncUserScheduler>(),
				scope.get<SyncWordsInvoker>(),
				scope.get<VocabularySyncTrigger>(),
				scope.get<UpdateUserPropertiesScheduler>(),
				scope.get<SyncTagsScheduler2>(),
				scope.get<ScheduleNotificationsInteractor>(),
				scope.get<ClearSessionInteractor>()
		)
	}

}
