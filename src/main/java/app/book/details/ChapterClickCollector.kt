/*
 * Turns each clicked Chapter into its ContentDetails by calling the view model's getChapterDetails
 * with the chapter id. The call is bracketed by adding and then removing that id through
 * modifyDownloadsSetAndUpdateUi. Only successful results are forwarded to downstream.
 */
package app.book.details

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import app.content.model.Chapter
import app.content.model.ContentDetails
import app.domain.interactors.GetChapterDetailsInteractor

class ChapterClickCollector(
    val downstream: FlowCollector<ContentDetails>,
    val flow: ChapterClickFlow
) : FlowCollector<Chapter> {

    // Marks the chapter as downloading while its details load; on failure the error is
    // passed to the handler and nothing is emitted.
    override suspend fun emit(value: Chapter) {
        val chapterDetails = try {
            flow.viewModel.modifyDownloadsSetAndUpdateUi { add(value.chapterId) }
            flow.viewModel.getChapterDetails.getChapterDetails(
                GetChapterDetailsInteractor.Params(
                    chapterId = value.chapterId
                )
            ).also {
                // This runs only on success, so the id is removed before the details are emitted
                // downstream.
                flow.viewModel.modifyDownloadsSetAndUpdateUi { remove(value.chapterId) }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // through errorHandler.
            throw e
        } catch (e: Exception) {
            // The failure path must remove the id as well, because the also block never ran.
            flow.viewModel.modifyDownloadsSetAndUpdateUi { remove(value.chapterId) }
            flow.errorHandler.handleError(currentCoroutineContext(), e)
            null
        }
        if (chapterDetails != null) {
            downstream.emit(chapterDetails)
        }
    }
}
