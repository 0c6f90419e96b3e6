/*
 * Holds a story's opening screen, its text with a background image and colour, and parcels it for
 * passing between Android components. writeToParcel writes the shared id and three enum names,
 * then the three strings, and createFromParcel reads them back in that order.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.domain.model.LessonItemType

data class StoryIntro(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val text: String,
    val backgroundImage: String,
    val backgroundColor: String
) : ExerciseBase(id, sectionType, contentType, status), Parcelable{
    companion object CREATOR : Parcelable.Creator<StoryIntro> {
        /**
         * Each readString result is forced with !!, so a parcel written with a null string, or
         * with a different field order, fails here with an exception.
         */
        override fun createFromParcel(parcel: Parcel) = StoryIntro(
            parcel.readInt(),
            LessonSection.valueOf(parcel.readString()!!),
            LessonItemType.valueOf(parcel.readString()!!),
            CourseStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StoryIntro>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sectionType.name)
        dest.writeString(contentType.name)
        dest.writeString(status.name)
        dest.writeString(text)
        dest.writeString(backgroundImage)
        dest.writeString(backgroundColor)
    }
}
