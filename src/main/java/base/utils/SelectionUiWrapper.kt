/*
 * Immutable pair of an item and its selection; value and selected read back data and isSelected.
 */
package base.utils

data class SelectionUiWrapper<out T>(val data: T, val isSelected: Boolean) {
    val value: T get() = data
    val selected: Boolean get() = isSelected
}
