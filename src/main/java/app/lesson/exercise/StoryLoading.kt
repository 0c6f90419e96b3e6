/*
 * Holds only the fields every exercise shares, with no content of its own, and parcels them for
 * passing between Android components.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.domain.model.LessonItemType

data class StoryLoading(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
) : ExerciseBase(id, sectionType, contentType, status), Parcelable {
    companion object CREATOR : Parcelable.Creator<StoryLoading> {
        /**
         * Reads the int id, then the three enum names, in the order writeToParcel wrote them. An
         * unknown name makes valueOf throw, and a missing one makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = StoryLoading(
            parcel.readInt(),
            LessonSection.valueOf(parcel.readString()!!),
            LessonItemType.valueOf(parcel.readString()!!),
            CourseStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<StoryLoading>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sectionType.name)
        dest.writeString(contentType.name)
        dest.writeString(status.name)
    }
}
