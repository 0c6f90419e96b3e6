/*
 * Holds one story line that the user has to produce. It exposes its fields through the StoryLine
 * properties and converts itself to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * stores bare values with no field names.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable

data class UserStoryLine(
    override val id: Int,
    val line: String,
    val lineTranslation: String,
    val position: Int,
    val task: String,
    val incorrectLines: List<String>,
    val characterId: Int,
    val characterImage: String,
    val characterName: String,
    val taskAudio: TaskAudio?
) : StoryLine(true) {

    override val text: String
        get() = line

    override val translation: String
        get() = lineTranslation

    override val speakerName: String
        get() = characterName

    override val duration: Int
        get() = position

    override val audio: TaskAudio?
        get() = taskAudio

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(line)
            writeString(lineTranslation)
            writeInt(position)
            writeString(task)
            writeStringList(incorrectLines)
            writeInt(characterId)
            writeString(characterImage)
            writeString(characterName)
            // A 0 or 1 marker tells the reader whether TaskAudio data follows. With 1, TaskAudio
            // writes its own fields inline. With 0, nothing more is written for this line.
            if (taskAudio == null) {
                writeInt(0)
            } else {
                writeInt(1)
                taskAudio.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UserStoryLine> {

        override fun createFromParcel(source: Parcel): UserStoryLine =
            source.run {
                // Kotlin evaluates arguments left to right, so each read takes the next value
                // written above. The !! assertions throw NullPointerException if a string comes
                // back null, and createStringArrayList pairs with writeStringList.
                UserStoryLine(
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    createStringArrayList()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else TaskAudio.CREATOR.createFromParcel(source)
                )
            }

        override fun newArray(size: Int): Array<UserStoryLine?> = arrayOfNulls(size)

    }

}
