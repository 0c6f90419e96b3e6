package app.data.entity.join

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A row of `chapter_files`: the downloaded files of one chapter, keyed by its id. Only the id is
 * required; every file path defaults to null.
 */
@Entity(
    tableName = "chapter_files",
    foreignKeys = [ForeignKey(entity = ContentInfo::class, parentColumns = ["id"], childColumns = ["id"], onDelete = ForeignKey.CASCADE)]
)
class ContentDetail(
    @JvmField @PrimaryKey val id: Int,
    @JvmField @ColumnInfo(name = "epub_file") val epubFile: String? = null,
    @JvmField @ColumnInfo(name = "last_words_json_file") val lastWordsJsonFile: String? = null,
    @JvmField @ColumnInfo(name = "last_translation_paragraphs_json_file") val lastTranslationParagraphsJsonFile: String? = null,
    @JvmField val cfi: String? = null
)
