/*
 * Builds a DownloadChaptersWorker from the Android context held by Koin, caller-supplied
 * WorkerParameters and a GetChapterDetailsInteractor resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

import androidx.work.WorkerParameters
import app.domain.interactors.GetChapterDetailsInteractor
import learn.english.lango.workers.DownloadChaptersWorker
import org.koin.core.scope.Scope

object DownloadChaptersWorkerFactory : (Scope, ParametersHolder) -> DownloadChaptersWorker {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DownloadChaptersWorker {
		// The WorkerParameters must be the first parameter passed in, since the destructuring
		// reads position zero as that type.
		val (workerParameters: WorkerParameters) = parametersHolder
		return DownloadChaptersWorker(
				scope.androidContext(),
				workerParameters,
				scope.get<GetChapterDetailsInteractor>()
		)
	}

}
