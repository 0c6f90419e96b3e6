/*
 * Reduces a domain CourseProgress to its stored row, keeping only id and the selection flag; the
 * lesson list is dropped here.
 */
package app.data.mapper

import app.content.model.CourseProgress
import app.data.entity.progress.CourseProgressEntity
import app.mapper.Mapper

class CourseProgressToEntityMapper : Mapper<CourseProgress, CourseProgressEntity> {
    override suspend fun map(courseProgress: CourseProgress): CourseProgressEntity {
        return CourseProgressEntity(
            id = courseProgress.id,
            isSelected = courseProgress.isSelected
        )
    }

}
