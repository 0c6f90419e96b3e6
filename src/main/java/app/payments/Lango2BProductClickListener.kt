/*
 * On click, it takes the selected product button, looks up its product by view id in the fragment
 * and starts a purchase tagged "continue".
 */
package app.payments

import android.view.View
import app.ui.binding.PlayerScreenBinding
import learn.english.lango.presentation.payments.PaymentLango2BFragment

class Lango2BProductClickListener(
    private val binding: PlayerScreenBinding,
    private val fragment: PaymentLango2BFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Buttons are checked in the order one, two, three, and the click is ignored if none is
        // selected.
        val selectedBtn = listOf<View>(
            binding.productOne,
            binding.productTwo,
            binding.productThree
        ).firstOrNull { it.isSelected } ?: return

        // A selected button with no entry in productsById is also ignored.
        val productData = fragment.productsById[selectedBtn.id] ?: return
        fragment.viewModel.purchase(fragment.requireActivity(), productData.productId, "continue")
    }
}
