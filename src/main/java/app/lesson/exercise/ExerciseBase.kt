/*
 * Parcelable base for exercises; subclasses such as Audition override its id, section type,
 * content type and status.
 */
package app.lesson.exercise

import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

abstract class ExerciseBase(
    open val id: Int,
    open val sectionType: LessonSection2,
    open val contentType: LessonItemType,
    open val status: CourseStatus,
) :
    Parcelable
