/*
 * Holds the opening screen of a story, with its text, background image and background color stored
 * as strings, and flattens it to and from a Parcel. writeToParcel writes the id, section type,
 * content type and status by enum name, then the three strings. The Parcel constructor must read
 * in that same order, because a Parcel stores no field names.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class StoryIntro(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val text: String,
    val backgroundImage: String,
    val backgroundColor: String,
) : Exercise(id, sectionType, contentType, status) {
    constructor(parcel: Parcel) : this(
        with(parcel) {
            readInt()
        },
        with(parcel) {
            LessonSection2.valueOf(readString()!!)
        },
        with(parcel) {
            LessonItemType.valueOf(readString()!!)
        },
        with(parcel) {
            CourseStatus.valueOf(readString()!!)
        },
        with(parcel) {
            // Reading text, then backgroundImage, then backgroundColor mirrors the write order.
            // Swapping two writes would silently swap the values, because all three are plain
            // strings.
            readString()!!
        },
        with(parcel) {
            readString()!!
        },
        with(parcel) {
            readString()!!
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
            writeString(text)
            writeString(backgroundImage)
            writeString(backgroundColor)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryIntro> {
        override fun createFromParcel(parcel: Parcel): StoryIntro {
            return StoryIntro(parcel)
        }

        override fun newArray(size: Int): Array<StoryIntro?> {
            return arrayOfNulls(size)
        }
    }
}
