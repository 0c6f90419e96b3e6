/*
 * Acts as a Flow of nullable courses by wrapping a source flow. Collecting it collects the source,
 * and each emitted value, null included, passes through the mapper's mapContentWithUserStatus
 * before it reaches the downstream collector.
 */
package app.domain.interactors

import kotlinx.coroutines.InternalCoroutinesApi
import app.content.model.CourseWithData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class GetCourseByIdUpdatableInteractor(
    private val source: Flow<CourseWithData?>,
    private val mapper: GetCourseByIdUpdatableInteractor2
) : Flow<CourseWithData?> {

    override suspend fun collect(collector: FlowCollector<CourseWithData?>) {
        // Each collect call builds its own MappingCollector, so every downstream collector gets
        // its own mapped stream.
        source.collect(MappingCollector(collector, this))
    }

    private class MappingCollector(
        private val collector: FlowCollector<CourseWithData?>,
        private val parent: GetCourseByIdUpdatableInteractor
    ) : FlowCollector<CourseWithData?> {
        override suspend fun emit(value: CourseWithData?) {
            collector.emit(parent.mapper.mapContentWithUserStatus(value))
        }
    }
}
