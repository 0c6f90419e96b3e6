package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import learn.english.lango.domain.model.ExerciseStatus
import learn.english.lango.domain.model.SectionType
import learn.english.lango.domain.model.vocabulary.ContentType

data class StoryLoading(
    override val id: Int,
    override val sectionType: SectionType,
    override val contentType: ContentType,
    override val status: ExerciseStatus,
) : Exercise(id, sectionType, contentType, status) {
    constructor(parcel: Parcel) : this(
        with(parcel) {
            readInt()
        },
        with(parcel) {
            SectionType.valueOf(readString()!!)
        },
        with(parcel) {
            ContentType.valueOf(readString()!!)
        },
        with(parcel) {
            ExerciseStatus.valueOf(readString()!!)
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(sectionType.name)
            writeString(contentType.name)
            writeString(status.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryLoading> {
        override fun createFromParcel(parcel: Parcel): StoryLoading {
            return StoryLoading(parcel)
        }

        override fun newArray(size: Int): Array<StoryLoading?> {
            return arrayOfNulls(size)
        }
    }
}
