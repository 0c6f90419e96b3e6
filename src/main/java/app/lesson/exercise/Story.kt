/*
 * Holds a story exercise made of dialogue lines and parcels it so it can be passed between Android
 * components. The four shared fields go first, as an int and three enum names. The lines follow as
 * a count and then each line as its own Parcelable, and createFromParcel reads them back in the
 * same order.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.domain.model.LessonItemType

data class Story(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val lines: List<StoryLine>,
) : ExerciseBase(id, sectionType, contentType, status), Parcelable {
    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            val id = parcel.readInt()
            val sectionType = LessonSection.valueOf(parcel.readString()!!)
            val contentType = LessonItemType.valueOf(parcel.readString()!!)
            val status = CourseStatus.valueOf(parcel.readString()!!)

            // The count written first tells the loop how many line records follow. For three lines
            // the parcel holds 3 and then three line records, and a count of zero gives an empty
            // list.
            val linesCount = parcel.readInt()
            val loadedLines = ArrayList<StoryLine>(linesCount)
            for (i in 0 until linesCount) {
                loadedLines += parcel.readParcelable<StoryLine>(Story::class.java.classLoader)!!
            }

            return Story(
                id, sectionType, contentType, status, loadedLines
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Story>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sectionType.name)
        dest.writeString(contentType.name)
        dest.writeString(status.name)

        dest.writeInt(lines.size)
        for (line in lines) {
            dest.writeParcelable(line, flags)
        }
    }
}
