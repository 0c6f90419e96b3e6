/*
 * Maps each payment variant to its start destination in the payments graph and its ObScreen.
 * NOT_DEFINED uses id -1 and has no ObScreen.
 */
package learn.english.lango.presentation.payments.model

import learn.english.lango.domain.model.ObScreen
import learn.english.lango.huawei.R

enum class InAppPaymentType(val screenId: Int, val obScreen: ObScreen?) {

    PS_LANGO_1(R.id.ps_lango_1, ObScreen.PAYMENTS_LANGO1),

    PS_LANGO_2(R.id.ps_lango_2, ObScreen.PAYMENTS_LANGO2),

    PS_LANGO_3(R.id.ps_lango_3, ObScreen.PAYMENTS_LANGO3),

    PS_OFFER_1(R.id.ps_offer_1, ObScreen.PAYMENTS_OFFER_1),

    NOT_DEFINED(-1, null)
}
