package app.data.entity.join

import org.threeten.bp.LocalDateTime

/**
 * This is a plain class, so equality is by reference. Only description, duration, author and
 * isAvailableInLibrary are nullable; every other field must be supplied.
 */
class ContentEntity(
    @JvmField val id: Int,
    @JvmField val title: HashMap<String, String>,
    @JvmField val description: HashMap<String, String>?,
    @JvmField val wordsQuantity: Int,
    @JvmField val duration: Int?,
    @JvmField val author: HashMap<String, String>?,
    @JvmField val cardImage: String,
    @JvmField val featureImage: String,
    @JvmField val isAvailableInLibrary: Boolean?,
    @JvmField val language: Int,
    @JvmField val isFeatured: Boolean,
    @JvmField val level: Int,
    @JvmField val motivation: List<Int>,
    @JvmField val tags: List<String>,
    @JvmField val type: Int,
    @JvmField val createdAt: LocalDateTime,
    @JvmField val isFavorite: Boolean,
    @JvmField val progress: Float,
    @JvmField val status: Int,
    @JvmField val isSynced: Boolean,
    @JvmField val isPaid: Boolean,
    @JvmField val backgroundColor: Int
)
