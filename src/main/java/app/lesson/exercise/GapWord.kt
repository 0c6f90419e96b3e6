/*
 * Holds one word of a fill-the-gap phrase and whether it is a gap, written to a Parcel as the
 * string followed by the flag.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable

data class GapWord(
    val word: String,
    val isGap: Boolean
) :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(word)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isGap) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GapWord> {
        override fun createFromParcel(parcel: Parcel): GapWord {
            return GapWord(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GapWord?> {
            return arrayOfNulls(size)
        }
    }

}
