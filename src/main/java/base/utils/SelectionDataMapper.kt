package base.utils

/** The name FavoriteSelectionViewModel gives [SelectionMapper]. */
typealias SelectionDataMapper = SelectionMapper
