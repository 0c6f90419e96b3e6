/*
 * Holds a word-translation exercise, made of a task word, one correct and several incorrect
 * choices, and a translation direction, and turns it into an Android Parcel and back. A Parcel is
 * read by position, so writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order, with each enum sent as its constant name.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import app.lesson.model.direction.TranslationDirection

data class TranslateWord(
	override val id: Int,
	override val sectionType: LessonSection2,
	override val contentType: LessonItemType,
	override val status: CourseStatus,
	val taskWord: String,
	val correctWord: String,
	val incorrectWords: List<String>,
	val translationDirection: TranslationDirection,
) : ExerciseBase(id, sectionType, contentType, status) {

	/** The exercise id, under the name the translation quiz matches its argument with. */
	val taskId: Int get() = id

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(sectionType.name)
		parcel.writeString(contentType.name)
		parcel.writeString(status.name)
		parcel.writeString(taskWord)
		parcel.writeString(correctWord)
		parcel.writeStringList(incorrectWords)
		parcel.writeString(translationDirection.name)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<TranslateWord> {
		/**
		 * Each readString()!! throws if it reads a null string, and enumValueOf throws
		 * IllegalArgumentException when the stored name matches no constant of that enum.
		 */
		override fun createFromParcel(parcel: Parcel): TranslateWord = TranslateWord(
			parcel.readInt(),
			enumValueOf<LessonSection2>(parcel.readString()!!),
			enumValueOf<LessonItemType>(parcel.readString()!!),
			enumValueOf<CourseStatus>(parcel.readString()!!),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.createStringArrayList()!!,
			enumValueOf<TranslationDirection>(parcel.readString()!!),
		)
		override fun newArray(size: Int): Array<TranslateWord?> = arrayOfNulls(size)
	}
}
