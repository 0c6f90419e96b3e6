package app.data.entity.join

/**
 * title is a HashMap, so its entries stay mutable despite the val reference.
 */
class ContentInfo(
    val contentId: Int,
    val order: Int,
    val title: HashMap<String, String>,
    val progress: Float,
    val isSelected: Boolean,
    val isSynced: Boolean,
)
