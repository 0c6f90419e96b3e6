/*
 * Holds a phrase taught in an exercise, with its translation, optional definition, example pair,
 * image and audio, and writes it to an Android Parcel and reads it back by position.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable

data class ExercisePhrase(
    val id: Int,
    val phrase: String,
    val translation: String,
    val definition: String?,
    val exampleSource: String?,
    val exampleTarget: String?,
    val image: String?,
    val taskAudio: TaskAudio?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        with(destination) {
            writeInt(id)
            writeString(phrase)
            writeString(translation)
            // Nullable strings are written directly, because writeString stores null and
            // readString returns it, so no flag is needed; taskAudio is a Parcelable object and
            // needs the 0 or 1 flag below.
            writeString(definition)
            writeString(exampleSource)
            writeString(exampleTarget)
            writeString(image)
            if (taskAudio == null) {
                writeInt(0)
            } else {
                writeInt(1)
                taskAudio.writeToParcel(destination, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExercisePhrase> {
            // Field order mirrors writeToParcel; only phrase and translation are asserted
            // non-null, matching their declared types.
            override fun createFromParcel(source: Parcel) = ExercisePhrase(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else TaskAudio.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<ExercisePhrase?> {
                return arrayOfNulls(size)
            }

        }
    }
}
