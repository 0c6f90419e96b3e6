/*
 * Pairs a word with its numeric id and parcels them as a string followed by an int.
 */
package learn.english.lango.domain.model

import android.os.Parcel
import android.os.Parcelable

data class WordForm(
    val word: String,
    val wordId: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        with(out) {
            writeString(word)
            writeInt(wordId)
        }
    }

    companion object CREATOR : Parcelable.Creator<WordForm> {
        /**
         * Reads in the order they were written, and a null word fails at !!.
         */
        override fun createFromParcel(parcel: Parcel): WordForm {
            return WordForm(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WordForm?> = arrayOfNulls(size)
    }
}
