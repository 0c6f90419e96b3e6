package app.domain.interactors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CourseCountProvider(private val coursesRepository: app.data.repository.CoursesRepository) : s0.a.c.c.a<Flow<Int>> {
    /**
     * flowOn moves loading and the upstream transform onto Default, while collection stays in the
     * collector's context.
     */
    override fun invoke(): Flow<Int> = k0.l.a.f.b.b.X0(coursesRepository.loadCourseCount())
        .flowOn(Dispatchers.Default)
}
