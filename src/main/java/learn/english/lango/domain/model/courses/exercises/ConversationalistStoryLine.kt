/*
 * Carries one character's line in a conversation story, with its translation, task text and
 * optional audio, and flattens it into an Android Parcel and back. The StoryLine overrides map the
 * generic text, translation, speaker and audio members onto this class's own fields. writeToParcel
 * and CREATOR.createFromParcel must use the same field order, because a Parcel is read back by
 * position.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable

data class ConversationalistStoryLine(
    override val id: Int,
    val line: String,
    val lineTranslation: String,
    val position: Int,
    val task: String,
    val characterId: Int,
    val characterImage: String,
    val characterName: String,
    val taskAudio: TaskAudio?
) : StoryLine(false), Parcelable {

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


    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        with(destination) {
            writeInt(id)
            writeString(line)
            writeString(lineTranslation)
            writeInt(position)
            writeString(task)
            writeInt(characterId)
            writeString(characterImage)
            writeString(characterName)
            // A 0 or 1 presence flag goes before the optional audio so the reader knows whether
            // TaskAudio's fields follow.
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
        val CREATOR = object : Parcelable.Creator<ConversationalistStoryLine> {
            // Reads the fields in the exact order writeToParcel wrote them; the !! asserts hold
            // because those properties are non-null Strings, so the writer never stores null for
            // them.
            override fun createFromParcel(source: Parcel) = ConversationalistStoryLine(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else TaskAudio.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<ConversationalistStoryLine?> {
                return arrayOfNulls(size)
            }

        }
    }
}
