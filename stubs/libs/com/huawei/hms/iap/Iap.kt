// Stand-in for HMS In-App Purchases (com.huawei.hms:iap), which no registry serves. A billing
// service is not rebuilt: the environment is ready; the products are the ids asked for, each with a
// made-up price and kind read from its id (no network); a purchase ends cancelled and nothing is
// owned, unless a test's own call to Iap.registerPurchase made that purchase.
package com.huawei.hms.iap

import android.content.Context
import android.content.Intent
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.support.api.client.Status
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

interface IapClient {
    fun isEnvReady(): Task<IsEnvReadyResult>
    fun obtainProductInfo(req: ProductInfoReq): Task<ProductInfoResult>
    fun createPurchaseIntent(req: PurchaseIntentReq): Task<PurchaseIntentResult>
    fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult>
    fun consumeOwnedPurchase(req: ConsumeOwnedPurchaseReq): Task<ConsumeOwnedPurchaseResult>
    fun parsePurchaseResultInfoFromIntent(intent: Intent): PurchaseResultInfo

    object PriceType {
        const val IN_APP_CONSUMABLE = 0
        const val IN_APP_NONCONSUMABLE = 1
        const val IN_APP_SUBSCRIPTION = 2
    }
}

class IapApiException(val status: Status) : Exception("IAP status ${status.statusCode}") {
    val statusCode: Int get() = status.statusCode
}

object Iap {
    internal const val EXTRA_RETURN_CODE = "returnCode"
    private const val EXTRA_DATA = "inAppPurchaseData"
    private const val EXTRA_SIGNATURE = "inAppDataSignature"

    /** Purchases made, by product id: JSON data to its signature. */
    private val purchases = linkedMapOf<String, Pair<String, String>>()

    @JvmStatic
    fun getIapClient(context: Context): IapClient = Client

    /** For tests only: the purchase of [productId] is made; it is owned and its checkout succeeds. Returns its token. */
    @JvmStatic
    fun registerPurchase(productId: String): String = synchronized(purchases) {
        val kind = priceTypeOf(productId)
        val token = UUID.randomUUID().toString()
        val data = JSONObject()
            .put("orderId", "order." + UUID.randomUUID())
            .put("productId", productId)
            .put("subscriptionId", if (kind == IapClient.PriceType.IN_APP_SUBSCRIPTION) productId else "")
            .put("purchaseToken", token)
            .put("purchaseState", 0)
            .put("kind", kind)
            .put("purchaseTime", System.currentTimeMillis())
            .put("price", microsPriceOf(productId))
            .put("currency", "USD")
            .toString()
        val signature = android.util.Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(data.toByteArray()), android.util.Base64.NO_WRAP)
        purchases[productId] = data to signature
        token
    }

    /** For tests only: forgets every purchase made. */
    @JvmStatic
    fun clearPurchases() = synchronized(purchases) { purchases.clear() }

    private fun tokens(id: String) = id.split('.')

    /** A period word in the id ("month", "6.months", "year") makes a subscription, else a one-time buy. */
    private fun periodOf(id: String): String? {
        val words = tokens(id)
        val i = words.indexOfFirst { it.removeSuffix("s") in setOf("week", "month", "year") }
        if (i < 0) return null
        val count = words.getOrNull(i - 1)?.toIntOrNull() ?: 1
        return "P$count" + words[i].removeSuffix("s").first().uppercaseChar()
    }

    private fun trialOf(id: String): String? {
        val words = tokens(id)
        val i = words.indexOf("days")
        return words.getOrNull(i - 1)?.toIntOrNull()?.takeIf { i > 0 }?.let { "P${it}D" }
    }

    private fun priceTypeOf(id: String) =
        if (periodOf(id) != null) IapClient.PriceType.IN_APP_SUBSCRIPTION else IapClient.PriceType.IN_APP_NONCONSUMABLE

    /** The price an id ends with ("la.android.year.49.99" costs 49.99), else one made from its hash. */
    private fun microsPriceOf(id: String): Long {
        val words = tokens(id)
        val units = words.getOrNull(words.size - 2)?.toLongOrNull()
        val cents = words.last().toLongOrNull()
        return if (units != null && cents != null && words.last().length == 2) units * 1_000_000 + cents * 10_000
        else (Math.floorMod(id.hashCode(), 50) + 1) * 1_000_000L - 10_000
    }

    private fun productOf(id: String): ProductInfo {
        val micros = microsPriceOf(id)
        val period = periodOf(id)
        return ProductInfo(id, priceTypeOf(id), id, id, String.format(Locale.US, "$%.2f", micros / 1_000_000.0),
            micros, "USD", period, if (period == null) null else trialOf(id))
    }

    private object Client : IapClient {
        override fun isEnvReady() = Task.forResult(IsEnvReadyResult(Status.SUCCESS))

        override fun obtainProductInfo(req: ProductInfoReq) =
            Task.forResult(ProductInfoResult(req.productIds.map(::productOf).filter { it.priceType == req.priceType }))

        /** The checkout screen: it answers with the registered purchase, or as cancelled by the user. */
        override fun createPurchaseIntent(req: PurchaseIntentReq) = Task.forResult(PurchaseIntentResult(Status(0) {
            val made = synchronized(purchases) { purchases[req.productId] }
            Intent().putExtra(EXTRA_RETURN_CODE, if (made != null) OrderStatusCode.ORDER_STATE_SUCCESS else OrderStatusCode.ORDER_STATE_CANCEL)
                .putExtra(EXTRA_DATA, made?.first).putExtra(EXTRA_SIGNATURE, made?.second)
        }))

        override fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult> {
            val owned = synchronized(purchases) { purchases.values.filter { InAppPurchaseData(it.first).kind == req.priceType } }
            return Task.forResult(OwnedPurchasesResult(owned.map { it.first }, owned.map { it.second }))
        }

        override fun consumeOwnedPurchase(req: ConsumeOwnedPurchaseReq): Task<ConsumeOwnedPurchaseResult> {
            val removed = synchronized(purchases) {
                purchases.values.removeAll { InAppPurchaseData(it.first).purchaseToken == req.purchaseToken }
            }
            return if (removed) Task.forResult(ConsumeOwnedPurchaseResult(Status.SUCCESS))
            else Task.forException(IapApiException(Status(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED)))
        }

        override fun parsePurchaseResultInfoFromIntent(intent: Intent) = PurchaseResultInfo(
            intent.getIntExtra(EXTRA_RETURN_CODE, -1),
            intent.getStringExtra(EXTRA_DATA).orEmpty(), intent.getStringExtra(EXTRA_SIGNATURE).orEmpty())
    }
}
