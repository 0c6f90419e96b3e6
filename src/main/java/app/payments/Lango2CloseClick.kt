/*
 * Click listener that asks the fragment's view model to restore purchases, whichever view was
 * clicked.
 */
package app.payments

import android.view.View
import learn.english.lango.presentation.payments.PaymentLango2Fragment

class Lango2CloseClick(
        private val fragment: PaymentLango2Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.restorePurchases()
    }

}
