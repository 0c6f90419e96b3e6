/*
 * Click listener that starts a purchase restore through the PaymentLango1Fragment's view model on
 * each click.
 */
package app.payments

import android.view.View
import learn.english.lango.presentation.payments.PaymentLango1Fragment

class Lango1ContinueClickListener(
    private val fragment: PaymentLango1Fragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.restorePurchases()
    }
}
