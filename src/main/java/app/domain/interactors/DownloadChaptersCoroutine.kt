package app.domain.interactors

import app.util.languageCode
import app.util.translation
import learn.english.lango.workers.DownloadChaptersWorker

/**
 * Suspends until the worker finishes; without a name in the app's language the English one is shown.
 */
suspend fun DownloadChaptersCoroutine(
  interactor: WorkContext,
  request: WorkContext.ChapterBookNames
) =
  DownloadChaptersWorker.scheduleAndWaitForCompletion(
    interactor.workManager,
    request.chapterIds,
    request.localizedBookNames.translation(interactor.appContext.languageCode())
  )

/** The book details' form of [WorkContext.ChapterBookNames]: the chapter ids and the book's title by language. */
fun ChapterBookNames(chapterIds: List<Int>, bookNames: HashMap<String, String>) =
  WorkContext.ChapterBookNames(chapterIds, bookNames)
