package app.data.entity.join

/**
 * title is a HashMap, so its entries stay mutable despite the val reference.
 */
class ContentInfo(
    @JvmField val contentId: Int,
    @JvmField val order: Int,
    @JvmField val title: HashMap<String, String>,
    @JvmField val progress: Float,
    @JvmField val isSelected: Boolean,
    @JvmField val isSynced: Boolean,
)
