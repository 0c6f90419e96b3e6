package learn.english.lango.utils.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Items scrolled past the list's bottom edge (where the view below it, such as the bottom
 * navigation, begins) are clipped instead of drawn over that view.
 */
fun RecyclerView.hideContentUnderLowerView() {
    clipToPadding = true
    clipChildren = true
}
