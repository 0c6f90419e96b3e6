package app.data.entity.join

import org.threeten.bp.LocalDateTime

/**
 * This is a plain class, so equality is by reference. Only description, parentId, subtitle and
 * isFree are nullable; every other field must be supplied.
 */
class ContentEntity(
    @JvmField val contentId: Int,
    @JvmField val title: HashMap<String, String>,
    @JvmField val description: HashMap<String, String>?,
    @JvmField val level: Int,
    @JvmField val parentId: Int?,
    @JvmField val subtitle: HashMap<String, String>?,
    @JvmField val cardImage: String,
    @JvmField val featureImage: String,
    @JvmField val isFree: Boolean?,
    @JvmField val type: Int,
    @JvmField val isPublished: Boolean,
    @JvmField val orderIndex: Int,
    @JvmField val motivation: List<Int>,
    @JvmField val tags: List<String>,
    @JvmField val duration: Int,
    @JvmField val createdAt: LocalDateTime,
    @JvmField val isCompleted: Boolean,
    @JvmField val progress: Float,
    @JvmField val score: Int,
    @JvmField val isLocked: Boolean,
    @JvmField val isNew: Boolean,
    @JvmField val viewCount: Int
)
