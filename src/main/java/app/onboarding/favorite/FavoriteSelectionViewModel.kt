/*
 * Holds the category list for one favorite-selection screen and publishes it as selection
 * wrappers. The list is fixed at construction from the screen. Callers set selectedItem and then
 * call updateItemsData, which rebuilds the wrappers on Dispatchers.Default and assigns them to
 * itemsData.
 */
package app.onboarding.favorite

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.domain.interactors.GetFavoriteItemsToSelectByScreen
import app.onboarding.profile.FavoriteCategory
import app.analytics.AnalyticsManager
import base.utils.SelectionDataMapper
import base.utils.SelectionUiWrapper
import app.ui.fragment.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.ObScreen

@SuppressLint("NullSafeMutableLiveData")
class FavoriteSelectionViewModel(
    val screen: ObScreen,
    private val selectionDataMapper: SelectionDataMapper,
    val analyticsManager: AnalyticsManager,
    getFavoriteItemsToSelectByScreen: GetFavoriteItemsToSelectByScreen
) : BaseViewModel() {

    // The favorite screens are matched by their position in ObScreen
    val items: List<FavoriteCategory> = when (screen.ordinal) {
        // Any ordinal other than the three handled ones throws while the view model is being
        // constructed. Each of the lists ends with NoneOfThese.
        20 -> {
            listOf(
                FavoriteCategory.GameOfThrones,
                FavoriteCategory.HarryPotter,
                FavoriteCategory.LordOfTheRings,
                FavoriteCategory.NoneOfThese,
            )
        }

        21 -> {
            listOf(
                FavoriteCategory.Friends,
                FavoriteCategory.BreakingBad,
                FavoriteCategory.BigBangTheory,
                FavoriteCategory.NoneOfThese,
            )
        }

        22 -> {
            listOf(
                FavoriteCategory.JamesBond,
                FavoriteCategory.IndianaJones,
                FavoriteCategory.StarWars,
                FavoriteCategory.NoneOfThese,
            )
        }
        else -> throw IllegalArgumentException("There is no FavoriteItem for this ObScreen: ${screen.screenId}")
    }

    /**
     * Property initializers and init run in source order. This must stay above init, or
     * updateItemsData would touch an uninitialised field.
     */
    private val itemsData = MutableLiveData<List<SelectionUiWrapper<FavoriteCategory>>?>()
    fun getItemsData(): MutableLiveData<List<SelectionUiWrapper<FavoriteCategory>>?> = itemsData

    /**
     * It is null at construction, so the first published list has no row selected. Setting it does
     * not refresh itemsData.
     */
    var selectedItem: FavoriteCategory? = null

    init {
        updateItemsData()
    }

    fun updateItemsData(): Job = launch {
        itemsData.value = withContext(Dispatchers.Default) {
            selectionDataMapper.toSelectionWrappers(
                data = items,
                selectedPredicate = { item -> item == selectedItem }
            )
        }
    }

}
