/*
 * Represents an exercise with a task phrase, one correct and one incorrect variant, highlight
 * coordinates and an optional grammar note, and copies it through an Android Parcel. writeToParcel
 * writes the base exercise fields and the three strings. It then writes the coordinate count, each
 * coordinate's own parcel form, and finally the note. createFromParcel reads the same sequence.
 * Inserting or reordering a field on one side alone shifts every later read.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import learn.english.lango.domain.model.courses.HighlightCoordinates
import app.domain.model.LessonItemType

data class OneFromTwo(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val taskPhrase: String,
    val correctVariant: String,
    val incorrectVariant: String,
    val highlightCoordinates: List<HighlightCoordinates>,
    val grammarNote: String?,
) : Exercise(id, sectionType, contentType, status), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        out.writeString(taskPhrase)
        out.writeString(correctVariant)
        out.writeString(incorrectVariant)
        // The size prefix lets the reader consume exactly that many HighlightCoordinates records
        // before it reaches grammarNote.
        out.writeInt(highlightCoordinates.size)
        highlightCoordinates.forEach {
            it.writeToParcel(out, flags)
        }
        // grammarNote may be null; writeString accepts null and readString returns it, so the read
        // side uses no !!.
        out.writeString(grammarNote)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OneFromTwo> {
        override fun createFromParcel(parcel: Parcel): OneFromTwo {
            val id = parcel.readInt()
            val sectionType = LessonSection2.valueOf(parcel.readString()!!)
            val contentType = LessonItemType.valueOf(parcel.readString()!!)
            val status = CourseStatus.valueOf(parcel.readString()!!)
            // The three variant strings are non-null when written, so these !! only fail on a
            // parcel that does not follow this layout.
            val taskPhrase = parcel.readString()!!
            val correctVariant = parcel.readString()!!
            val incorrectVariant = parcel.readString()!!
            // An empty coordinate list writes 0 here, and the loop below then reads nothing.
            val size = parcel.readInt()
            val highlightCoordinates = ArrayList<HighlightCoordinates>(size)
            repeat(size) {
                highlightCoordinates += HighlightCoordinates.CREATOR.createFromParcel(parcel)
            }
            val grammarNote = parcel.readString()
            return OneFromTwo(
                id,
                sectionType,
                contentType,
                status,
                taskPhrase,
                correctVariant,
                incorrectVariant,
                highlightCoordinates,
                grammarNote
            )
        }

        override fun newArray(size: Int): Array<OneFromTwo?> {
            return arrayOfNulls(size)
        }
    }
}
