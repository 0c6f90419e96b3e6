/*
 * Callback that, when invoked, sets the fragment's shouldRefreshMedia flag to true.
 */
package app.payments

import learn.english.lango.presentation.payments.PaymentLango2Fragment

class Lango2FlagAction(
        private val fragment: PaymentLango2Fragment,
        languageCode: String
) : () -> Unit {

    override fun invoke() {
        fragment.shouldRefreshMedia = true
    }

}
