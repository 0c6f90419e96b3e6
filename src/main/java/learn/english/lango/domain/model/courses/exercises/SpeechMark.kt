/*
 * Carries one speech mark (start and end positions, a time, a type and a text value) through an
 * Android Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR connects the two.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import speech.SpeechMarkType

data class SpeechMark(
    val end: Int,
    val start: Int,
    val time: Int,
    val type: SpeechMarkType,
    val value: String
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so reading end before start matches the write order,
     * since end is declared first.
     */
    constructor(parcel: Parcel) : this(
        with(parcel) {
            readInt()
        },
        with(parcel) {
            readInt()
        },
        with(parcel) {
            readInt()
        },
        with(parcel) {
            SpeechMarkType.valueOf(readString()!!)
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
            writeInt(end)
            writeInt(start)
            writeInt(time)
            writeString(type.name)
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpeechMark> {
        override fun createFromParcel(parcel: Parcel): SpeechMark {
            return SpeechMark(parcel)
        }

        override fun newArray(size: Int): Array<SpeechMark?> {
            return arrayOfNulls(size)
        }
    }
}
