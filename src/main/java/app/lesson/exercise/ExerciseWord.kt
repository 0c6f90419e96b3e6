/*
 * Pairs a word with its id and makes it Parcelable by writing and reading id, then word.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable

data class ExerciseWord(
    val id: Int,
    val word: String,
) : Parcelable {
    /**
     * Reads id then word, mirroring writeToParcel; a null word throws here because of !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
    )

    /**
     * Any reordering here must be matched in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(word)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseWord> {
        override fun createFromParcel(parcel: Parcel): ExerciseWord {
            return ExerciseWord(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseWord?> {
            return arrayOfNulls(size)
        }
    }
}
