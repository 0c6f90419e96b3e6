/*
 * A Parcelable pair of a chapter position and the total chapter count, written and read as two
 * ints in the same order. ChapterParams embeds it by calling these methods directly.
 */
package learn.english.lango.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ChapterPosition(
  val position: Int,
  val totalChaptersCount: Int,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeInt(position)
      writeInt(totalChaptersCount)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<ChapterPosition> {
    override fun createFromParcel(parcel: Parcel): ChapterPosition {
      return parcel.run {
        // Kotlin evaluates arguments left to right, so the first int read becomes position.
        ChapterPosition(readInt(), readInt())
      }
    }

    override fun newArray(size: Int): Array<ChapterPosition?> {
      return arrayOfNulls(size)
    }
  }
}
