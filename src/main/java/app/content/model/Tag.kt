/*
 * A tag with keyed titles, a TagType and the content types it applies to.
 */
package app.content.model

data class Tag(
    val id: Int,
    val title: HashMap<String, String>,
    val type: TagType,
    val applicableContent: List<ContentType>
)
