package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import learn.english.lango.domain.model.ExerciseStatus
import learn.english.lango.domain.model.SectionType
import learn.english.lango.domain.model.vocabulary.ContentType

data class Story(
    override val id: Int,
    override val sectionType: SectionType,
    override val contentType: ContentType,
    override val status: ExerciseStatus,
    val lines: List<StoryLine>,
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
        with(parcel) {
            // Line count followed by each line written with its class name
            val size = readInt()
            val lines = ArrayList<StoryLine?>(size)
            for (index in 0 until size) {
                lines.add(readParcelable(Story::class.java.classLoader))
            }
            lines as List<StoryLine>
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
            writeInt(lines.size)
            for (line in lines) {
                writeParcelable(line, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel)
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
