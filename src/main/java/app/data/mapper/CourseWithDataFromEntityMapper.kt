package app.data.mapper

import app.content.model.CourseStatus
import app.content.model.CourseWithData
import learn.english.lango.data.view.CourseWithDataView
import app.mapper.Mapper
import app.util.mapSuspend

class CourseWithDataFromEntityMapper(
    private val courseFromEntityMapper: ExerciseFromEntityMapper,
    private val lessonFromEntityMapper: LessonFromEntityMapper,
    private val courseProgressFromEntityMapper: CourseProgressFromEntityMapper,

    ) : Mapper<CourseWithDataView, CourseWithData> {
    override suspend fun map(view: CourseWithDataView): CourseWithData {
        val courseData = view.courseWithLessons
        // Supported status ids are collected once, so each lesson's raw stored status id can be
        // checked against them.
        val supportedStatusIds = CourseStatus.SUPPORTED_STATUSES.map { it.id }
        val lessons = courseData.lessons
            .filter { supportedStatusIds.contains(it.status) }
            .sortedWith(OrderComparator())
        // A missing progress row gives null progress rather than an empty one.
        val courseProgress = view.courseProgress?.let { courseProgressFromEntityMapper.map(it) }
        return CourseWithData(
            course = courseFromEntityMapper.toDomain(courseData.course),
            lessons = lessonFromEntityMapper.mapSuspend(lessons),
            progress = courseProgress
        )
    }
}
