/*
 * Models a true-or-false exercise with a task phrase, whether the phrase is correct, highlight
 * coordinates and an optional grammar note, on top of the shared exercise fields. writeToParcel
 * writes the id and three enum names, the phrase, the flag as 1 or 0, a coordinate count with each
 * coordinate's fields, and then the note. The Parcel constructor reads that sequence back in order
 * through CREATOR.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import learn.english.lango.domain.model.courses.HighlightCoordinates
import app.domain.model.LessonItemType

data class TrueOrFalse(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val taskPhrase: String,
    val isCorrect: Boolean,
    val highlightCoordinates: List<HighlightCoordinates>,
    val grammarNote: String?,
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
            readString()!!
        },
        with(parcel) {
            // Only zero decodes to false, so the 1 or 0 written for isCorrect round-trips exactly.
            readInt() != 0
        },
        with(parcel) {
            // Coordinate count followed by each item written without its class name
            val size = readInt()
            // Example: a list of two coordinates is stored as 2 followed by two inline records,
            // and a count of 0 gives an empty list.
            ArrayList<HighlightCoordinates>(size).also {
                for (index in 0 until size) {
                    it.add(HighlightCoordinates.CREATOR.createFromParcel(parcel))
                }
            }
        },
        with(parcel) {
            // grammarNote stays nullable: a null written by writeString comes back as null here,
            // so no !! is applied.
            readString()
        }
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
            writeString(taskPhrase)
            writeInt(if (isCorrect) 1 else 0)
            writeInt(highlightCoordinates.size)
            for (coordinates in highlightCoordinates) {
                coordinates.writeToParcel(parcel, flags)
            }
            writeString(grammarNote)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrueOrFalse> {
        override fun createFromParcel(parcel: Parcel): TrueOrFalse {
            return TrueOrFalse(parcel)
        }

        override fun newArray(size: Int): Array<TrueOrFalse?> {
            return arrayOfNulls(size)
        }
    }
}
