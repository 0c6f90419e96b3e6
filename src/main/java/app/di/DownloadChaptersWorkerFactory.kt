package app.di

import androidx.work.WorkerParameters
import app.domain.interactors.GetChapterDetailsInteractor
import learn.english.lango.workers.DownloadChaptersWorker
import org.koin.core.scope.Scope

object DownloadChaptersWorkerFactory : (Scope, q0.c.c.j.a) -> DownloadChaptersWorker {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): DownloadChaptersWorker {
		// Callers must pass WorkerParameters as the first definition parameter; the other
		// arguments come from the scope.
		val (workerParameters: WorkerParameters) = parametersHolder
		return DownloadChaptersWorker(
				k0.l.a.f.b.b.F(scope),
				workerParameters,
				scope.get<GetChapterDetailsInteractor>()
		)
	}

}
