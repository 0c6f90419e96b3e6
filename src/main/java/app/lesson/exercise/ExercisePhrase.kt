/*
 * Holds a phrase with its translation, definition and optional image, made Parcelable by writing
 * and reading its five fields in one fixed order.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable

data class ExercisePhrase(
    val id: Int,
    val phrase: String,
    val translation: String,
    val definition: String,
    val image: String?,
) : Parcelable {
    /**
     * Only image may be null, so it alone is read without !!; a null in any other string throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    /**
     * writeString accepts null, so a missing image round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(phrase)
        parcel.writeString(translation)
        parcel.writeString(definition)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExercisePhrase> {
        override fun createFromParcel(parcel: Parcel): ExercisePhrase {
            return ExercisePhrase(parcel)
        }

        override fun newArray(size: Int): Array<ExercisePhrase?> {
            return arrayOfNulls(size)
        }
    }
}
