/*
 * Holds a true-or-false exercise, made of a phrase, its expected truth value and a list of integer
 * pairs for highlighting, and parcels it for Android. The write and read sides mirror each other
 * field by field, and the pair list is sent as a count followed by that many serialized entries.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class TrueOrFalse(
	override val id: Int,
	override val sectionType: LessonSection2,
	override val contentType: LessonItemType,
	override val status: CourseStatus,
	val taskPhrase: String,
	val isCorrect: Boolean,
	val highlightCoordinates: List<Pair<Int, Int>>,
) : ExerciseBase(id, sectionType, contentType, status) {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(sectionType.name)
		parcel.writeString(contentType.name)
		parcel.writeString(status.name)
		parcel.writeString(taskPhrase)
		// The flag is sent as an int, 1 for true and 0 for false, and the reader treats any
		// nonzero value as true.
		parcel.writeInt(if (isCorrect) 1 else 0)
		parcel.writeInt(highlightCoordinates.size)
		highlightCoordinates.forEach { coord -> parcel.writeSerializable(coord) }
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<TrueOrFalse> {
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(parcel: Parcel): TrueOrFalse = TrueOrFalse(
			parcel.readInt(),
			enumValueOf<LessonSection2>(parcel.readString()!!),
			enumValueOf<LessonItemType>(parcel.readString()!!),
			enumValueOf<CourseStatus>(parcel.readString()!!),
			parcel.readString()!!,
			parcel.readInt() != 0,
			mutableListOf<Pair<Int, Int>>().apply {
				// The count written before the entries sets how many Pairs are read, so a count of
				// 2 reads two serialized Pairs, and the cast back to Pair is unchecked.
				val size = parcel.readInt()
				repeat(size) {
					add(parcel.readSerializable() as Pair<Int, Int>)
				}
			},
		)
		override fun newArray(size: Int): Array<TrueOrFalse?> = arrayOfNulls(size)
	}
}
