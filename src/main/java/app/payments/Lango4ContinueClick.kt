/*
 * Click listener that finds the first selected view among the first, second and third product
 * views and buys the product mapped to that view's id, with the source "continue".
 */
package app.payments

import android.view.View
import app.ui.binding.ProductsScreenBinding
import learn.english.lango.presentation.payments.PaymentLango4Fragment

class Lango4ContinueClick(
        private val binding: ProductsScreenBinding,
        private val fragment: PaymentLango4Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = arrayOf(
                binding.productFirst,
                binding.productSecond,
                binding.productThird
        ).find { it.isSelected }
        selected?.let {
            // If no view is selected or the id has no entry in productViewsById, the click does
            // nothing.
            fragment.productViewsById[it.id]?.let {
                fragment.viewModel.purchase(fragment.requireActivity(), it.productId, "continue")
            }
        }
    }

}
