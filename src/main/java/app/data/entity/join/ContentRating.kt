/*
 * Data class recording whether a user's rating of a content id is positive and whether it has been
 * synced. Equality compares all three fields.
 */
package app.data.entity.join

data class ContentRating(@JvmField val contentId: Int, @JvmField val isPositive: Boolean, @JvmField val isSynced: Boolean)
