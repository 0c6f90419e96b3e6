/*
 * One token of a fill-the-gap sentence, flagged when it is a gap, written to a Parcel as the word
 * followed by the flag.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable

data class GapWord(
    val word: String,
    val isGap: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        with(destination) {
            writeString(word)
            // The flag is written as 1 or 0, and when read back any non-zero int becomes true.
            writeInt(if(isGap) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GapWord> {
            override fun createFromParcel(source: Parcel) = GapWord(
                source.readString()!!, source.readInt() != 0
            )

            override fun newArray(size: Int): Array<GapWord?> {
                return arrayOfNulls(size)
            }

        }
    }
}
