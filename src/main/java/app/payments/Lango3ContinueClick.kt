/*
 * Click listener that finds the first selected view among the three product views and starts a
 * purchase of the product mapped to that view's id, with the source "continue".
 */
package app.payments

import android.view.View
import app.ui.binding.PlayerProductsV3Binding
import learn.english.lango.presentation.payments.PaymentLango3Fragment

class Lango3ContinueClick(
        private val binding: PlayerProductsV3Binding,
        private val fragment: PaymentLango3Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = arrayOf(
                binding.productOne,
                binding.productTwo,
                binding.productThree
        ).find { it.isSelected }
        selected?.let {
            // If no view is selected or the id has no entry in productsById, the click does
            // nothing.
            fragment.productsById[it.id]?.let {
                fragment.viewModel.purchase(fragment.requireActivity(), it.productId, "continue")
            }
        }
    }

}
