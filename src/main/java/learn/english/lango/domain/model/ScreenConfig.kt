/*
 * Optional screen settings: a skipPosition side name and a media link classified by its file
 * extension. isImageLink and isVideoLink take the extension from videoLink with MimeTypeMap and
 * match it against the lowercase lists in the companion, so case must match exactly, and a null
 * link is neither. getSide maps skipPosition onto ScreenSide by serverId and falls back to LEFT.
 */
package learn.english.lango.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap

data class ScreenConfig(
        val skipPosition: String? = null,
        val videoLink: String? = null
) : Parcelable {

    fun isImageLink() = when {
        videoLink != null ->
            MimeTypeMap.getFileExtensionFromUrl(videoLink) in IMAGE_EXTENSIONS
        else -> false
    }

    fun isVideoLink() = when {
        videoLink != null -> MimeTypeMap.getFileExtensionFromUrl(videoLink) in MP4_EXTENSIONS
        else -> false
    }

    /**
     * Example: "right" gives RIGHT, while null or any unknown string, even "Right", gives LEFT.
     */
    fun getSide() = ScreenSide.values().find { it.serverId == skipPosition } ?: ScreenSide.LEFT

    /** [isImageLink] and [isVideoLink] as properties, the form the paywalls read. */
    val isImageLink: Boolean @JvmName("imageLinkSet") get() = isImageLink()
    val isVideoLink: Boolean @JvmName("videoLinkSet") get() = isVideoLink()

    enum class ScreenSide(val serverId: String) {
        LEFT("left"),
        RIGHT("right");
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skipPosition)
        parcel.writeString(videoLink)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenConfig) return false

        return skipPosition == other.skipPosition &&
                videoLink == other.videoLink
    }

    override fun hashCode(): Int {
        var result = skipPosition?.hashCode() ?: 0
        result = 31 * result + (videoLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScreenConfig(" +
                "skipPosition=$skipPosition, " +
                "videoLink=$videoLink" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<ScreenConfig> {

        val MP4_EXTENSIONS = listOf("mp4")
        val IMAGE_EXTENSIONS = listOf("png", "jpg", "jpeg")

        override fun createFromParcel(parcel: Parcel) = ScreenConfig(
                skipPosition = parcel.readString(),
                videoLink = parcel.readString()
        )

        override fun newArray(size: Int): Array<ScreenConfig?> {
            return arrayOfNulls(size)
        }
    }
}
