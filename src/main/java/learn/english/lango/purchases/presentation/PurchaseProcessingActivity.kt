/*
 * Hosts a billing resolution flow: it starts the resolution named by the "request" extra, hands
 * the result back to the billing manager, and then closes itself.
 */
package learn.english.lango.purchases.presentation

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import learn.english.lango.purchases.BillingException
import app.purchases.BillingResponse
import app.purchase.data.BillingManagerImpl
import app.product.model.BillingManager
import org.koin.android.ext.android.get

class PurchaseProcessingActivity : Activity() {

    private val billingManager: BillingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BillingManager>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the flow started earlier is still pending, so it is not launched a second
        // time.
        if (savedInstanceState != null) {
            return
        }
        // Requires the injected BillingManager to be a BillingManagerImpl with a non-null
        // resolutionStatus.
        val resolutionStatus = (billingManager as BillingManagerImpl).resolutionStatus!!
        when (intent.getStringExtra("request")) {
            "purchase" -> {
                try {
                    resolutionStatus.startResolutionForResult(this, 17)
                } catch (e: IntentSender.SendIntentException) {
                    throw BillingException(BillingResponse.ERROR)
                }
            }
            "sign-in" -> resolutionStatus.startResolutionForResult(this, 18)
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * Request code 17 pairs with purchase and 18 with sign-in; any other code returns without
     * finishing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            17 -> billingManager.onPurchaseResult(resultCode, data)
            18 -> billingManager.onActivityResult(resultCode, data)
            else -> return
        }
        finish()
    }
}
