/*
 * Describes an audition exercise: an answer phrase with lists of correct and incorrect words, on
 * top of the shared exercise fields. It is Parcelable. Enums are flattened to their names and the
 * lists to string lists, and the CREATOR rebuilds them in the same order.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class Audition(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val answerPhrase: String,
    val correctWords: List<String>,
    val incorrectWords: List<String>,
) : ExerciseBase(id, sectionType, contentType, status) {
    /**
     * Reads values back in writeToParcel order. enumValueOf throws IllegalArgumentException if a
     * stored name matches no constant, and !! throws on a null string or list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        enumValueOf<LessonSection2>(parcel.readString()!!),
        enumValueOf<LessonItemType>(parcel.readString()!!),
        enumValueOf<CourseStatus>(parcel.readString()!!),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
    )

    /**
     * Enums go out as their names, which the constructor turns back into constants with
     * enumValueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(sectionType.name)
        parcel.writeString(contentType.name)
        parcel.writeString(status.name)
        parcel.writeString(answerPhrase)
        parcel.writeStringList(correctWords)
        parcel.writeStringList(incorrectWords)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Audition> {
        override fun createFromParcel(parcel: Parcel): Audition {
            return Audition(parcel)
        }

        override fun newArray(size: Int): Array<Audition?> {
            return arrayOfNulls(size)
        }
    }
}
