/*
 * Drops any chapter whose id is in the view model's downloadingChapterIds and forwards the rest
 * unchanged. The set is checked again at each emission.
 */
package app.book.details

import kotlinx.coroutines.flow.FlowCollector
import app.content.model.Chapter

class ChapterFilterCollector(
    val downstream: FlowCollector<Chapter>,
    val flow: ChapterFilterFlow
) : FlowCollector<Chapter> {

    override suspend fun emit(value: Chapter) {
        if (flow.viewModel.downloadingChapterIds.contains(value.chapterId)) return
        downstream.emit(value)
    }
}
