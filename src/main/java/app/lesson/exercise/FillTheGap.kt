/*
 * Carries one fill-the-gap exercise across Android component or process boundaries by flattening
 * it into a Parcel and rebuilding it. writeToParcel emits fixed-order fields and hands each gap
 * word to GapWord's own writer. CREATOR reads the same fields back in the same order, so any
 * change to one side must be mirrored on the other.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.domain.model.LessonItemType

data class FillTheGap(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val answerPhrase: String,
    val task: String,
    val gapWords: List<GapWord>,
    val incorrectWords: List<String>
) : ExerciseBase(id, sectionType, contentType, status) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sectionType.name)
        dest.writeString(contentType.name)
        dest.writeString(status.name)
        dest.writeString(answerPhrase)
        dest.writeString(task)
        // The gap count is written first so the reader knows how many GapWord records come before
        // the incorrect-word list.
        dest.writeInt(gapWords.size)
        gapWords.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeStringList(incorrectWords)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FillTheGap> {
        override fun createFromParcel(parcel: Parcel): FillTheGap {
            val id = parcel.readInt()
            // Enums travel as their names: valueOf throws IllegalArgumentException for an unknown
            // name, and !! throws on a null string.
            val sType = LessonSection.valueOf(parcel.readString()!!)
            val cType = LessonItemType.valueOf(parcel.readString()!!)
            val cStatus = CourseStatus.valueOf(parcel.readString()!!)
            val answer = parcel.readString()!!
            val ptask = parcel.readString()!!
            val ngaps = parcel.readInt()
            val list = mutableListOf<GapWord>()
            var i = ngaps
            while (i != 0) {
                list.add(GapWord.createFromParcel(parcel))
                --i
            }

            // Pairs with writeStringList on the writer side, which writes the list after the last
            // gap word.
            var listIncorrects = parcel.createStringArrayList()!!

            return FillTheGap(
                id,
                sType,
                cType,
                cStatus,
                answer,
                ptask,
                list,
                listIncorrects
            )
        }

        override fun newArray(size: Int): Array<FillTheGap?> {
            return arrayOfNulls(size)
        }
    }
}
