/*
 * Wraps a story line with its display state (whether it is still being typed, an optional spoken
 * character range and whether all text is selected) so it can be passed through a Parcel.
 * writeToParcel and the CREATOR's createFromParcel must handle the fields in the same order: the
 * line, the typing flag, a presence flag plus value for each range end, then the selection flag.
 */
package app.courses.lesson.storyline

import android.os.Parcel
import android.os.Parcelable
import app.lesson.exercise.StoryLine

data class StoryLineUiWrapper(
    val storyLine: StoryLine,
    val isTyping: Boolean = true,
    val speechRangeStart: Int? = null,
    val speechRangeEndInclusive: Int? = null,
    val isAllTextSelected: Boolean = false
) : Parcelable {
    /**
     * There is a range only when both ends are set: start 3 and end 7 gives 3..7, while a set
     * start with a null end gives null.
     */
    val speechRange: IntRange?
        get() = if (speechRangeStart != null && speechRangeEndInclusive != null) {
            speechRangeStart!!.rangeTo(speechRangeEndInclusive!!)
        } else {
            null
        }

    /** The wrapped line, under the name the story view model reads. */
    val data: StoryLine get() = storyLine

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryLineUiWrapper> =
            object : Parcelable.Creator<StoryLineUiWrapper> {
                // Reads fields in exactly the order writeToParcel writes them, so reordering
                // either side shifts every later value; the !! throws if no line was read.
                override fun createFromParcel(parcel: Parcel): StoryLineUiWrapper = StoryLineUiWrapper(
                    storyLine = parcel.readParcelable<StoryLine>(StoryLineUiWrapper::class.java.classLoader)!!,
                    isTyping = parcel.readInt() != 0,
                    speechRangeStart = if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    speechRangeEndInclusive = if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    isAllTextSelected = parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<StoryLineUiWrapper?> = arrayOfNulls(size)
            }
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(storyLine, flags)
        parcel.writeInt(if (isTyping) 1 else 0)
        // Nullable values are written as a presence flag followed by the value
        val start = speechRangeStart
        if (start != null) {
            parcel.writeInt(1)
            parcel.writeInt(start)
        } else {
            parcel.writeInt(0)
        }
        val endInclusive = speechRangeEndInclusive
        if (endInclusive != null) {
            parcel.writeInt(1)
            parcel.writeInt(endInclusive)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isAllTextSelected) 1 else 0)
    }
}
