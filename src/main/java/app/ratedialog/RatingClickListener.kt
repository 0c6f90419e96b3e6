/*
 * Handles a tap on one rating cell: it stores the rating on the dialog, enables submit for any
 * positive rating, and selects every cell whose id is at most the rating. For example, rating 4
 * selects cells 1–4.
 */
package app.ratedialog

import android.view.View
import androidx.core.view.children

internal class RatingClickListener(
    private val rating: Int,
    private val dialog: NpsRateDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.selectedRating = rating
        val submitButton = dialog.binding.button
        val listLayout = dialog.binding.listLayout
        submitButton.isEnabled = rating > 0
        listLayout.children.forEach { viewChild ->
            viewChild.isSelected = viewChild.id <= rating
        }
    }
}
