/*
 * Callback that sets videoPending to true on the PaymentLango2BFragment each time it is invoked.
 */
package app.payments

import learn.english.lango.presentation.payments.PaymentLango2BFragment

class Lango2BFlagSetter(
    private val fragment: PaymentLango2BFragment,
    text: String
) : () -> Unit {

    override fun invoke() {
        fragment.videoPending = true
    }

}
