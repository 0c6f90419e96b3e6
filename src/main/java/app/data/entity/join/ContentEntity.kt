package app.data.entity.join

import org.threeten.bp.LocalDateTime

/**
 * This is a plain class, so equality is by reference. Only description, parentId, subtitle and
 * isFree are nullable; every other field must be supplied.
 */
class ContentEntity(
<<<<<<< HEAD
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
=======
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
>>>>>>> main
)
