/*
 * Represents a story exercise as the shared exercise fields plus an ordered list of story lines,
 * and moves it through a Parcel. writeToParcel writes the id, the three enum names, a line count
 * and then each line. The Parcel constructor reads the same sequence back, and CREATOR calls that
 * constructor.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class Story(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val lines: List<StoryLine>,
) : Exercise(id, sectionType, contentType, status) {
    constructor(parcel: Parcel) : this(
        with(parcel) {
            readInt()
        },
        with(parcel) {
            // Enums travel as their names. valueOf throws if the name is not a constant of the
            // enum, and !! throws on a null string.
            LessonSection2.valueOf(readString()!!)
        },
        with(parcel) {
            LessonItemType.valueOf(readString()!!)
        },
        with(parcel) {
            CourseStatus.valueOf(readString()!!)
        },
        with(parcel) {
            // Line count followed by each line written with its class name
            val size = readInt()
            val lines = ArrayList<StoryLine?>(size)
            for (index in 0 until size) {
                // readParcelable reads the class name that writeParcelable stored and uses this
                // class loader to rebuild the concrete StoryLine subclass.
                lines.add(readParcelable(Story::class.java.classLoader))
            }
            lines as List<StoryLine>
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(sectionType.name)
            writeString(contentType.name)
            writeString(status.name)
            writeInt(lines.size)
            for (line in lines) {
                writeParcelable(line, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel)
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
