package app.data.entity.join

import org.threeten.bp.LocalDateTime

/**
 * This is a plain class, so equality is by reference. Only description, parentId, subtitle and
 * isFree are nullable; every other field must be supplied.
 */
class ContentEntity(
    val contentId: Int,
    val title: HashMap<String, String>,
    val description: HashMap<String, String>?,
    val level: Int,
    val parentId: Int?,
    val subtitle: HashMap<String, String>?,
    val cardImage: String,
    val featureImage: String,
    val isFree: Boolean?,
    val type: Int,
    val isPublished: Boolean,
    val orderIndex: Int,
    val motivation: List<Int>,
    val tags: List<String>,
    val duration: Int,
    val createdAt: LocalDateTime,
    val isCompleted: Boolean,
    val progress: Float,
    val score: Int,
    val isLocked: Boolean,
    val isNew: Boolean,
    val viewCount: Int
)
