/*
 * Holds a goal level for writing, reading, speaking and listening. It implements Parcelable by
 * hand, writing each level as its enum name string.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable

data class LearningGoalsGrades(
        @JvmField
        val goalWriting: GoalLevel,
        @JvmField
        val goalReading: GoalLevel,
        @JvmField
        val goalSpeaking: GoalLevel,
        @JvmField
        val goalListening: GoalLevel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The four names are written in a fixed order that createFromParcel reads back in the same
        // order. Reordering either side would silently swap goals.
        dest.writeString(goalWriting.name)
        dest.writeString(goalReading.name)
        dest.writeString(goalSpeaking.name)
        dest.writeString(goalListening.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LearningGoalsGrades> {

            override fun createFromParcel(source: Parcel): LearningGoalsGrades {
                // readString()!! throws if a string is missing, and valueOf throws on a name that
                // matches no GoalLevel constant, such as after a rename.
                return LearningGoalsGrades(
                    GoalLevel.valueOf(source.readString()!!),
                    GoalLevel.valueOf(source.readString()!!),
                    GoalLevel.valueOf(source.readString()!!),
                    GoalLevel.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<LearningGoalsGrades?> {
                return arrayOfNulls(size)
            }
        }

    }
}
