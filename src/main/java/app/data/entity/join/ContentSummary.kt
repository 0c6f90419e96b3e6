package app.data.entity.join

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A row of `article_files`: the downloaded files of one article, keyed by its id. Only the id is
 * required; every file path defaults to null.
 */
@Entity(
    tableName = "article_files",
    foreignKeys = [ForeignKey(entity = ContentEntity::class, parentColumns = ["id"], childColumns = ["id"], onDelete = ForeignKey.CASCADE)]
)
class ContentSummary(
    @JvmField @PrimaryKey val id: Int,
    @JvmField @ColumnInfo(name = "epub_file") val epubFile: String? = null,
    @JvmField @ColumnInfo(name = "last_words_json_file") val lastWordsJsonFile: String? = null,
    @JvmField @ColumnInfo(name = "last_translation_paragraphs_json_file") val lastTranslationParagraphsJsonFile: String? = null,
    @JvmField val cfi: String? = null
)
