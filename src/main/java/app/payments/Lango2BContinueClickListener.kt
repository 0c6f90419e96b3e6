/*
 * Click listener that starts a purchase restore through the PaymentLango2BFragment's view model on
 * each click.
 */
package app.payments

import android.view.View
import learn.english.lango.presentation.payments.PaymentLango2BFragment

class Lango2BContinueClickListener(
    private val fragment: PaymentLango2BFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.restorePurchases()
    }
}
