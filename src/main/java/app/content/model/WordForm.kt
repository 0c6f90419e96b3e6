/*
 * Pairs a word with its id and makes it Parcelable by writing and reading the two fields in one
 * fixed order.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class WordForm(
    val word: String,
    val wordId: Int
) : Parcelable {

    /**
     * Reads word then wordId, matching writeToParcel; a null word string throws here because of
     * !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * The field order here must match the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        parcel.writeInt(wordId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordForm> {
        override fun createFromParcel(parcel: Parcel): WordForm {
            return WordForm(parcel)
        }

        override fun newArray(size: Int): Array<WordForm?> {
            return arrayOfNulls(size)
        }
    }
}
