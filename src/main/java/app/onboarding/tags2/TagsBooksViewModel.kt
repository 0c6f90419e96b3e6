/*
 * Loads genre tags once when the view model is created and publishes them in shuffled order
 * through `tags`. `selectTags` stores the chosen ids and logs their English, capitalized titles by
 * matching ids against the current `tags` value. If selection happens before loading finishes, no
 * event is logged.
 */
package app.onboarding.tags2

import app.content.model.Tag
import app.content.model.TagType
import app.domain.interactors.GetTagsByTypeInteractor
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import app.util.translation

class TagsBooksViewModel(
    private val analyticsManager: AnalyticsManager,
    private val getTagsByType: GetTagsByTypeInteractor
) : BaseViewModel() {

    val tags = MutableLiveData<List<Tag>>()
    val selectedTagIds = MutableLiveData<List<Int>>()

    init {
        runCoroutine {
            val tagGenres = getTagsByType.getTagsByType(TagType.GENRE)
            // The list is reshuffled each time the view model is created, so genre order can
            // differ between visits.
            tags.value = tagGenres.shuffled()
        }
    }

    fun selectTags(tagsIds: List<Int>) = runCoroutine {
        selectedTagIds.value = tagsIds
        tags.value?.let { tags ->
            tags.filter { tagsIds.contains(it.id) }.map {
                // A selected id missing from `tags` is dropped, so the logged list can be shorter
                // than `tagsIds`.
                it.title.translation("en").capitalize()
            }.let { tagTitles ->
                analyticsManager.logEvent(
                    "ob_tags_genres_click",
                    mapOf("genres" to tagTitles)
                )
            }
        }
    }

    /**
     * Alias that runs the same logging path as `trackScreenLoad`.
     */
    fun trackScreenLoading() = trackScreenLoad()

    fun trackScreenLoad() = runCoroutine {
        analyticsManager.logEvent(
            "ob_tags_genres_scr_load"
        )
    }
}
