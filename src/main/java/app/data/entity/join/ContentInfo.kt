/*
 * Holds a content id with its book id, title map, reading progress and sync and paid flags.
 * Equality is by reference.
 */
package app.data.entity.join

class ContentInfo(
    @JvmField val id: Int,
    @JvmField val bookId: Int,
    @JvmField val title: HashMap<String, String>,
    @JvmField val progress: Float,
    @JvmField val isSynced: Boolean,
    @JvmField val isPaid: Boolean,
)
