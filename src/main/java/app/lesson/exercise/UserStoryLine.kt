/*
 * Holds one story line for the user, with its translation, position, quiz text, wrong answer
 * choices and speaking character, and parcels it for Android. It exposes its fields through the
 * properties it overrides from StoryLine, and writeToParcel and createFromParcel walk the same
 * nine fields in the same order.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable

data class UserStoryLine(
	val id: Int,
	val line: String,
	val lineTranslation: String,
	val position: Int,
	val task: String,
	val incorrectLines: List<String>,
	val characterId: Int,
	val characterImage: String,
	val characterName: String,
) : StoryLine(true) {
	override val text: String get() = line
	/** The quiz's id, which the story screen folds into the answer's id. */
	val taskId: Int get() = id
	override val duration: Int get() = id
	override val speaker: String get() = characterName
	override val audioUrl: String get() = lineTranslation
	override val type: Int get() = position

	/**
	 * This order must match the CREATOR's constructor arguments, and the incorrect lines go out as
	 * a string list that createStringArrayList rebuilds.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(line)
		parcel.writeString(lineTranslation)
		parcel.writeInt(position)
		parcel.writeString(task)
		parcel.writeStringList(incorrectLines)
		parcel.writeInt(characterId)
		parcel.writeString(characterImage)
		parcel.writeString(characterName)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<UserStoryLine> {
		override fun createFromParcel(parcel: Parcel): UserStoryLine = UserStoryLine(
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.createStringArrayList()!!,
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
		)
		override fun newArray(size: Int): Array<UserStoryLine?> = arrayOfNulls(size)
	}
}
