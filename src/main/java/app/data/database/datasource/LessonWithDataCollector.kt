/*
 * Maps each LessonWithDataView from upstream to LessonWithData with the owner's courseDao.map,
 * reached through the LessonWithDataFlow that created this collector.
 */
package app.data.database.datasource

import app.content.model.LessonWithData
import learn.english.lango.data.view.LessonWithDataView
import kotlinx.coroutines.flow.FlowCollector

internal class LessonWithDataCollector(
    private val collector: FlowCollector<LessonWithData>,
    private val flow: LessonWithDataFlow,
) : FlowCollector<LessonWithDataView?> {
    override suspend fun emit(lessonWithData: LessonWithDataView?) {
        // The downstream collector takes only non-null LessonWithData, so the view is asserted
        // non-null before mapping.
        collector.emit(
            lessonWithData!!.let { flow.owner.courseDao.map(it) }
        )
    }
}
