/*
 * Base type for lesson exercises: every subclass carries an id, a lesson section, a content type
 * and a course status, and must be Parcelable.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

abstract class Exercise(
    open val id: Int,
    open val sectionType: LessonSection2,
    open val contentType: LessonItemType,
    open val status: CourseStatus
) : Parcelable
