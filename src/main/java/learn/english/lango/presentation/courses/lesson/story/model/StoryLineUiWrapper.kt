/*
 * Holds one story line with its display state (typing, highlighted speech range, full selection,
 * pulse) and writes that state to and from a Parcel by hand. writeToParcel and CREATOR must handle
 * the fields in exactly the same order. Each nullable bound is stored as a presence flag followed
 * by its value.
 */
package learn.english.lango.presentation.courses.lesson.story.model

import android.os.Parcel
import android.os.Parcelable
import learn.english.lango.domain.model.courses.exercises.StoryLine

data class StoryLineUiWrapper(
    val storyLine: StoryLine,
    val isTyping: Boolean = true,
    val speechRangeStart: Int? = null,
    val speechRangeEndInclusive: Int? = null,
    val isAllTextSelected: Boolean = false,
    val shouldPulseAnimate: Boolean = false
) : Parcelable {

    /**
     * Non-null only when both bounds are set: start 3 and end 7 give 3..7, and one missing bound
     * gives null.
     */
    val speechRange: IntRange?
        get() = if (speechRangeStart != null && speechRangeEndInclusive != null) {
            IntRange(speechRangeStart, speechRangeEndInclusive)
        } else {
            null
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(storyLine, flags)
        out.writeInt(if (isTyping) 1 else 0)
        // A 0 flag means null and no value follows, while 1 means the value comes next.
        if (speechRangeStart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(speechRangeStart)
        }
        if (speechRangeEndInclusive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(speechRangeEndInclusive)
        }
        out.writeInt(if (isAllTextSelected) 1 else 0)
        out.writeInt(if (shouldPulseAnimate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryLineUiWrapper> {
            override fun createFromParcel(parcel: Parcel): StoryLineUiWrapper {
                // Arguments are evaluated in order, so each flag is read before its optional
                // value, matching the write order. The !! throws if the story line comes back
                // null.
                return StoryLineUiWrapper(
                    parcel.readParcelable<StoryLine>(StoryLineUiWrapper::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StoryLineUiWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
