/*
 * Models one line of a conversational story with its translation, task and character. It supplies
 * StoryLine's text, duration, speaker, audioUrl and type by reading its own fields. It is
 * Parcelable: the eight constructor fields are written and read back in declaration order.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable

data class ConversationalistStoryLine(
    val id: Int,
    val line: String,
    val lineTranslation: String,
    val position: Int,
    val task: String,
    val characterId: Int,
    val characterImage: String,
    val characterName: String,
) : StoryLine(false) {
    /**
     * Reads the eight fields in writeToParcel order, alternating ints and strings; a null string
     * throws here because of !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override val text: String get() {
        return line
    }

    override val duration: Int get() {
        return id
    }

    override val speaker: String get() {
        return characterName
    }

    override val audioUrl: String get() {
        return lineTranslation
    }

    override val type: Int get() {
        return position
    }

    /**
     * Writes task and characterId too, though no override reads them, so a round trip keeps every
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(line)
        parcel.writeString(lineTranslation)
        parcel.writeInt(position)
        parcel.writeString(task)
        parcel.writeInt(characterId)
        parcel.writeString(characterImage)
        parcel.writeString(characterName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConversationalistStoryLine> {
        override fun createFromParcel(parcel: Parcel): ConversationalistStoryLine {
            return ConversationalistStoryLine(parcel)
        }

        override fun newArray(size: Int): Array<ConversationalistStoryLine?> {
            return arrayOfNulls(size)
        }
    }
}
