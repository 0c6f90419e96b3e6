/*
 * Maps each nullable CourseWithDataView to CourseWithData with the owner's courseMapper, which it
 * reaches through the CourseWithDataFlow passed in at construction.
 */
package app.data.database.datasource

import app.content.model.CourseWithData
import learn.english.lango.data.view.CourseWithDataView
import kotlinx.coroutines.flow.FlowCollector

internal class CourseWithDataCollector(
    private val collector: FlowCollector<CourseWithData?>,
    private val flow: CourseWithDataFlow,
) : FlowCollector<CourseWithDataView?> {
    override suspend fun emit(courseWithData: CourseWithDataView?) {
        // Null views are forwarded as null, so the mapper only receives non-null input.
        collector.emit(
            courseWithData?.let { flow.owner.courseMapper.map(it) }
        )
    }
}
