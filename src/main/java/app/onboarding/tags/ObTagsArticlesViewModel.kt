/*
 * Backs the onboarding theme-tag screen. On creation it loads THEME tags into tagsList in shuffled
 * order. tagsSelected stores the chosen ids and reports their English titles to analytics.
 */
package app.onboarding.tags

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.content.model.Tag
import app.content.model.TagType
import app.domain.interactors.GetTagsByTypeInteractor
import app.ui.fragment.BaseViewModel
import app.util.translation

class ObTagsArticlesViewModel(
	private val analyticsManager: AnalyticsManager,
	private val getTagsByType: GetTagsByTypeInteractor
) : BaseViewModel() {

	val tagsList = MutableLiveData<List<Tag>>()
	val selectedTagIds = MutableLiveData<List<Int>>()

	init {
		runCoroutine {
			val tags = getTagsByType(TagType.THEME)
			tagsList.value = tags.shuffled()
		}
	}

	fun tagsSelected(tagsIds: List<Int>) = runCoroutine {
		selectedTagIds.value = tagsIds

		// If the tags have not loaded yet, the ids are still stored but no click event is sent.
		val tags = this@ObTagsArticlesViewModel.tagsList.value ?: return@runCoroutine
		// Titles follow tag-list order, not selection order, and ids with no matching tag are
		// dropped.
		val tagsTitlesSelected: List<String> = tags.filter { it.id in tagsIds }.map { it.title.translation("en").capitalize() }

		analyticsManager.trackEvent("ob_tags_themes_click", mapOf("themes" to tagsTitlesSelected))
	}

	fun trackScreenLoading() = trackScreenLoad()

	fun trackScreenLoad() = runCoroutine {
		analyticsManager.trackEvent("ob_tags_themes_scr_load")
	}
}
