package app.settings.items

import adapter.recycler.base.items.ItemModel

/**
 * @param showRateUsBtnTitle title for the RateUs button; it is not stored.
 */
class NpsDebugItem(
  showRateUsBtnTitle: String,
  val showRateUsListener: () -> Unit,
  val showNpsListener: () -> Unit,
  val clearNpsCacheListener: () -> Unit,
  val updateActiveSessionsAmountListener: (Int) -> Unit,
) : ItemModel()
