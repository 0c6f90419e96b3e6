package app.settings.items

import adapter.recycler.base.items.ItemModel

/**
 * Settings action item.
 */
class ActionItem(val changeActionListener: () -> Unit) : ItemModel()
