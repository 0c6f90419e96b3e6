/*
 * Turns a stream of clicked chapters into loaded chapter details. Each chapter id is added to the
 * view model's downloads set before its details are fetched. The id is removed again afterwards,
 * whether the fetch succeeds or fails. Failures go to the error logger and that chapter is
 * dropped, so the stream goes on.
 */
package app.bookdetails

import app.content.model.Chapter
import app.content.model.ContentDetails
import app.domain.interactors.GetChapterDetailsInteractor
import app.ui.fragment.BaseViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChapterClickFlow(
    private val upstream: Flow<Chapter>,
    private val errorLogger: BaseViewModel,
    private val viewModel: BookDetailsViewModel
) : Flow<ContentDetails> {
    override suspend fun collect(collector: FlowCollector<ContentDetails>) {
        upstream.collect(ChapterClickCollector(collector, this))
    }
    class ChapterClickCollector(
        private val downstream: FlowCollector<ContentDetails>,
        private val flow: ChapterClickFlow
    ) : FlowCollector<Chapter> {
        override suspend fun emit(value: Chapter) {
            // The id is removed in both branches, so the set never keeps a chapter whose fetch has
            // already ended.
            val chapterDetails = try {
                flow.viewModel.modifyDownloadsSetAndUpdateUi {
                    add(value.chapterId)
                }
                val details = flow.viewModel.getChapterDetails(
                    GetChapterDetailsInteractor.Params(value.chapterId)
                )
                flow.viewModel.modifyDownloadsSetAndUpdateUi {
                    remove(value.chapterId)
                }
                details
            } catch (e: Exception) {
                flow.viewModel.modifyDownloadsSetAndUpdateUi {
                    remove(value.chapterId)
                }
                // A handled error ends only this element, and later chapters are still collected.
                flow.errorLogger.handleError(coroutineContext, e)
                null
            }
            // Only chapters that loaded without error are passed on
            if (chapterDetails == null) {
                return
            }
            downstream.emit(chapterDetails)
        }
    }
}
