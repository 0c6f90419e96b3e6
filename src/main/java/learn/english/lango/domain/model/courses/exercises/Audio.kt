/*
 * Bundles an audio URL with its speech marks for parceling. The layout is the URL, a count, then
 * each mark in its own parcel form, so SpeechMark must read back exactly the bytes it writes.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable

data class Audio(
    val audioUrl: String,
    val speechMarks: List<SpeechMark>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(audioUrl)
        // Marks are written as a count followed by each entry
        out.writeInt(speechMarks.size)
        for (speechMark in speechMarks) {
            speechMark.writeToParcel(out, flag)
        }
    }

    companion object CREATOR : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            val audioUrl = parcel.readString()!!
            val speechMarksSize = parcel.readInt()
            val speechMarks = ArrayList<SpeechMark>(speechMarksSize)
            // With a count of 0 the range is empty and no marks are read; a count of 2 reads two
            // marks in turn.
            for (i in 1..speechMarksSize) {
                speechMarks.add(SpeechMark.CREATOR.createFromParcel(parcel))
            }
            return Audio(audioUrl, speechMarks)
        }

        override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
    }
}
