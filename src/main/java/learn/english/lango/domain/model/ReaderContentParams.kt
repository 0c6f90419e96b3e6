/*
 * Arguments for opening the reader, either for a book chapter or an article, each carrying the
 * title and content type the base requires. Both subclasses parcel themselves field by field and
 * store enums by name. Enums are read back with valueOf, which throws IllegalArgumentException for
 * a name that matches no constant. Each CREATOR companion hands the work to a fresh nested creator
 * instance on every call.
 */
package learn.english.lango.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.content.model.ContentType

sealed class ReaderContentParams(
  open val title: String,
) : Parcelable {
  abstract val contentType: ContentType

  class ChapterParams(
    val contentId: Int,
    val pageNumber: Int,
    val chapterPosition: ChapterPosition,
    override val title: String,
    override val contentType: ContentType,
  ) : ReaderContentParams(title) {
    /** The book details' form: the chapter id is the page number, and the chapter's position must be known. */
    // (declared in another order than the primary constructor, so that the two differ on the JVM)
    constructor(contentId: Int, chapterId: Int, contentName: String, position: ChapterPosition?, contentType: ContentType) :
      this(contentId, chapterId, requireNotNull(position), contentName, contentType)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.run {
        writeInt(contentId)
        writeInt(pageNumber)
        // ChapterPosition writes its two ints inline here, and the reader calls
        // ChapterPosition.CREATOR at the same point, so this nested block must stay between
        // pageNumber and title.
        chapterPosition.writeToParcel(parcel, 0)
        writeString(title)
        writeString(contentType.name)
      }
    }

    companion object CREATOR : Parcelable.Creator<ChapterParams> {

      class ChapterParamsCreator : Parcelable.Creator<ChapterParams> {
        override fun createFromParcel(parcel: Parcel): ChapterParams {
          // Named arguments are evaluated in the order written at the call site, not in parameter
          // order, so this listing order is what matches the writer.
          return ChapterParams(
                  contentId = parcel.readInt(),
                  pageNumber = parcel.readInt(),
                  chapterPosition = ChapterPosition.CREATOR.createFromParcel(parcel),
                  title = parcel.readString()!!,
                  contentType = ContentType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ChapterParams?> {
          return arrayOfNulls(size)
        }
      }

      /**
       * Creates a new ChapterParamsCreator per call; it holds no state, so the extra instance
       * changes no result.
       */
      override fun createFromParcel(parcel: Parcel): ChapterParams {
        return ChapterParamsCreator().createFromParcel(parcel)
      }

      override fun newArray(size: Int): Array<ChapterParams?> {
        return ChapterParamsCreator().newArray(size)
      }
    }
  }

  class ArticleParams(
    val contentId: Int,
    val articleLanguageType: ContentLanguageType,
    override val title: String,
    override val contentType: ContentType,
  ) : ReaderContentParams(title) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.run {
        writeInt(contentId)
        writeString(articleLanguageType.name)
        writeString(title)
        writeString(contentType.name)
      }
    }

    companion object CREATOR : Parcelable.Creator<ArticleParams> {

      class ArticleParamsCreator : Parcelable.Creator<ArticleParams> {
        override fun createFromParcel(parcel: Parcel): ArticleParams {
          // Reads contentId, the language type name, title and the content type name in the order
          // writeToParcel wrote them.
          return ArticleParams(
                  contentId = parcel.readInt(),
                  articleLanguageType = ContentLanguageType.valueOf(parcel.readString()!!),
                  title = parcel.readString()!!,
                  contentType = ContentType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ArticleParams?> {
          return arrayOfNulls(size)
        }
      }

      override fun createFromParcel(parcel: Parcel): ArticleParams {
        return ArticleParamsCreator().createFromParcel(parcel)
      }

      override fun newArray(size: Int): Array<ArticleParams?> {
        return ArticleParamsCreator().newArray(size)
      }
    }
  }
}
