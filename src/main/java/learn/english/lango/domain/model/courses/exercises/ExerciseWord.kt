/*
 * A single word with its id, passed between Android components as a Parcel holding the int id
 * followed by the string.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable

data class ExerciseWord(
    val id: Int,
    val word: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        with(destination) {
            writeInt(id)
            writeString(word)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExerciseWord> {
            override fun createFromParcel(source: Parcel): ExerciseWord {
                // Reads id before word, matching writeToParcel; the !! holds because word is a
                // non-null property.
                return ExerciseWord(source.readInt(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<ExerciseWord?> {
                return arrayOfNulls(size)
            }

        }
    }
}
