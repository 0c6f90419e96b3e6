/*
 * Pairs an optional normal-speed Audio with an optional slow-speed Audio and writes them to a
 * Parcel. Each is stored as a 0 or 1 presence flag, and when the flag is 1 the Audio's own fields
 * follow inline.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable

data class TaskAudio(
    val normalSpeed: Audio?,
    val slowSpeed: Audio?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        with(parcel) {
            // Any nonzero flag means an Audio follows. It is read with Audio.CREATOR directly,
            // because writeToParcel stores no class name.
            if (readInt() != 0) {
                Audio.CREATOR.createFromParcel(parcel)
            } else null
        },
        with(parcel) {
            if (readInt() != 0) {
                Audio.CREATOR.createFromParcel(parcel)
            } else null
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Example: with only slowSpeed set, the parcel holds 0, then 1, then slowSpeed's
            // fields.
            if (normalSpeed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                normalSpeed.writeToParcel(parcel, flags)
            }
            if (slowSpeed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                slowSpeed.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskAudio> {
        override fun createFromParcel(parcel: Parcel): TaskAudio {
            return TaskAudio(parcel)
        }

        override fun newArray(size: Int): Array<TaskAudio?> {
            return arrayOfNulls(size)
        }
    }
}
