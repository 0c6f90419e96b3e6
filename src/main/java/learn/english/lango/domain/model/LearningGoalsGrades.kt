/*
 * Holds one LearningGoal each for writing, reading, speaking and listening, and parcels them as
 * four enum names in that fixed order.
 */
package learn.english.lango.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LearningGoalsGrades(
    val goalWriting: LearningGoal,
    val goalReading: LearningGoal,
    val goalSpeaking: LearningGoal,
    val goalListening: LearningGoal
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        with(out) {
            // This order must match the reading order in createFromParcel.
            writeString(goalWriting.name)
            writeString(goalReading.name)
            writeString(goalSpeaking.name)
            writeString(goalListening.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<LearningGoalsGrades> {

        /**
         * A null string fails at !!, and a name that is not a LearningGoal constant makes valueOf
         * throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): LearningGoalsGrades {
            return LearningGoalsGrades(
                LearningGoal.valueOf(parcel.readString()!!),
                LearningGoal.valueOf(parcel.readString()!!),
                LearningGoal.valueOf(parcel.readString()!!),
                LearningGoal.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LearningGoalsGrades?> = arrayOfNulls(size)
    }
}
