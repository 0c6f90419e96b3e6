/*
 * Holds a start and end pair, parcelled as two ints; neither value is checked, so any pair, even
 * start after end, passes through unchanged.
 */
package learn.english.lango.domain.model.courses

import android.os.Parcel
import android.os.Parcelable

data class HighlightCoordinates(
    val start: Int,
    val end: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        with(out) {
            writeInt(start)
            writeInt(end)
        }
    }

    companion object CREATOR : Parcelable.Creator<HighlightCoordinates> {

        /**
         * Reads start first and end second, the same order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): HighlightCoordinates {
            return HighlightCoordinates(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HighlightCoordinates?> = arrayOfNulls(size)
    }
}
