package app.domain.interactors

import app.util.languageCode
import learn.english.lango.workers.DownloadChaptersWorker

/**
 * Suspends until the worker finishes; getValue throws when the app's language has no name.
 */
suspend fun DownloadChaptersCoroutine(
  interactor: WorkContext,
  request: WorkContext.ChapterBookNames
) =
  DownloadChaptersWorker.scheduleAndWaitForCompletion(
    interactor.workManager,
    request.chapterIds,
    request.localizedBookNames.getValue(interactor.appContext.languageCode())
  )
