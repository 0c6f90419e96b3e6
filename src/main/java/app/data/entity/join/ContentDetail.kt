package app.data.entity.join

/**
 * Only contentId is required; every other field is null when omitted.
 */
class ContentDetail(
    val contentId: Int,
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val link: String? = null
)
