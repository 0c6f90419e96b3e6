package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable

data class UserStoryLine(
	override val id: Int,
	override val line: String,
	override val lineTranslation: String,
	override val position: Int,
	val task: String,
	val incorrectLines: List<String>,
	val characterId: Int,
	override val characterImage: String,
	val characterName: String,
) : StoryLine(true) {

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
		/**
		 * Values are read in exactly the order writeToParcel writes them. Because the constructor
		 * arguments are positional, swapping two same-typed reads would pass values into the wrong
		 * fields without any error.
		 */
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
