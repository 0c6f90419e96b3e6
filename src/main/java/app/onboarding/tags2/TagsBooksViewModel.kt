package app.onboarding.tags2

import app.content.model.Tag
import app.content.model.TagType
import app.domain.interactors.GetTagsByTypeInteractor
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import i0.p.f0_2

class TagsBooksViewModel(
    private val analyticsManager: AnalyticsManager,
    private val getTagsByType: GetTagsByTypeInteractor
) : BaseViewModel() {

    val tags = f0_2<List<Tag>>()
    val selectedTagIds = f0_2<List<Int>>()

    init {
        runCoroutine {
            val tagGenres = getTagsByType.getTagsByType(TagType.GENRE)
            tags.l(k0.l.a.f.b.b.c4(tagGenres))
        }
    }

    /**
     * The ids are always stored; if tags.d() returns null, no event is logged.
     */
    fun selectTags(tagsIds: List<Int>) = runCoroutine {
        selectedTagIds.l(tagsIds)
        tags.d()?.let { tags ->
            tags.filter { tagsIds.contains(it.id) }.map {
                k0.l.a.f.b.b.S0(it.title)
            }.let { tagTitles ->
                analyticsManager.logEvent(
                    "ob_tags_genres_click",
                    mapOf("genres" to tagTitles)
                )
            }
        }
    }

    fun trackScreenLoad() = runCoroutine {
        analyticsManager.logEvent(
            "ob_tags_genres_scr_load"
        )
    }
}
