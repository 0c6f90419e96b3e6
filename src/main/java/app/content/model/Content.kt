package app.content.model

import java.util.HashMap
import learn.english.lango.domain.model.ContentLanguageType
import org.threeten.bp.LocalDateTime

/**
 * Item of the library represents one unit of some type and level
 */
data class Content(
    val id: Int,
    val title: HashMap<String, String>,
    val description: HashMap<String, String>?,
    val wordsQuantity: Int,
    val duration: Int?,
    val author: HashMap<String, String>?,
    val cardImage: String,
    val featureImage: String,
    val isAvailableInLibrary: Boolean?,
    val language: ContentLanguageType,
    val isFeatured: Boolean,
    val level: LanguageLevel,
    val motivation: List<Int>,
    val tags: List<Tag>,
    val type: ContentType,
    val createdAt: LocalDateTime,
    val isFavorite: Boolean,
    val progress: Float,
    val status: ContentStatus,
    val isPaid: Boolean,
    val lastReadingDate: LocalDateTime?,
    val bookmarkedDate: LocalDateTime?,
    val backgroundColor: Int
)
