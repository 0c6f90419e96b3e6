package app.data.entity.join

/**
 * Data class, so two ratings with equal fields compare equal and hash alike.
 */
data class ContentRating(val contentId: Int, val isPositive: Boolean, val isSynced: Boolean)
