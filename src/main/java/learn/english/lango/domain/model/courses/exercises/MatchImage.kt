/*
 * Holds a match-image exercise, a list of text items with optional image URLs, and serialises it
 * to and from an Android Parcel. The outer writeToParcel writes the shared exercise fields, then
 * the item count, and then hands each Item to its own writeToParcel. createFromParcel mirrors that
 * order and rebuilds each Item through Item.CREATOR. Both sides must keep the same field order,
 * because a Parcel holds only values in sequence.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class MatchImage(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val items: List<Item>,
) : Exercise(id, sectionType, contentType, status), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MatchImage> {
        override fun createFromParcel(parcel: Parcel): MatchImage {
            val id = parcel.readInt()
            val sectionType = LessonSection2.valueOf(parcel.readString()!!)
            val contentType = LessonItemType.valueOf(parcel.readString()!!)
            val status = CourseStatus.valueOf(parcel.readString()!!)
            // The count written before the items tells how many Item records follow; a count of
            // zero yields an empty list.
            val size = parcel.readInt()
            val items = ArrayList<Item>(size)
            repeat(size) {
                items += Item.CREATOR.createFromParcel(parcel)
            }
            return MatchImage(
                id,
                sectionType,
                contentType,
                status,
                items
            )
        }

        override fun newArray(size: Int): Array<MatchImage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A single text with an optional image URL; its parcel form is two strings, text first.
     */
    data class Item(
        val text: String,
        val imageUrl: String?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
            out.writeString(imageUrl)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // text is non-null when written, so the !! only throws if the stream is out of
                // step with writeToParcel.
                val text = parcel.readString()!!
                // No !! here: a null imageUrl is written as a null string and reads back as null.
                val imageUrl = parcel.readString()
                return Item(text, imageUrl)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
