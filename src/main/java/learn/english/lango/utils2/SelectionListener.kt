/*
 * Receives selection changes as sets of purchases, with a separate call for clearing the
 * selection.
 */
package learn.english.lango.utils2

import app.product.model.Purchase

interface SelectionListener {
  fun onItemsSelected(items: Set<Purchase>)
  fun onItemsDeselected(items: Set<Purchase>)
  fun onSelectionCleared()
}
