/*
 * Pairs each list item, in order, with a selected flag from the predicate; map is an alias of
 * toSelectionWrappers.
 */
package base.utils

class SelectionMapper {

    fun <T : Any?> toSelectionWrappers(data: List<T>,
                                       selectedPredicate: (T) -> Boolean): List<SelectionUiWrapper<T>> =
            data.map { SelectionUiWrapper(it, selectedPredicate(it)) }

    fun <T : Any?> map(data: List<T>, selectedPredicate: (T) -> Boolean) = toSelectionWrappers(data, selectedPredicate)

}
