/*
 * Connects the app's BillingManager contract to the IAP client and converts store product and
 * purchase records into the app's ProductInfo and Purchase models. isConnected must succeed before
 * queryProductInfo or purchase, because both check the connected flag. queryProductInfo fills
 * productsById, and purchase later reads that cache to build its purchase intent. Sign-in and
 * checkout that need the user are handed to PurchaseProcessingActivity. The suspended caller then
 * waits on a channel until onSignInResult or onPurchaseResult sends it a Result, and endConnection
 * clears the cache and the flag.
 */
package app.purchase.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.product.model.BillingManager
import app.product.model.ProductInfo
import app.product.model.ProductType
import app.product.model.Purchase
import app.purchases.BillingResponse
import app.purchases.await
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient.PriceType
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo as StoreProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.iap.util.IapClientHelper
import com.huawei.hms.support.api.client.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import learn.english.lango.purchases.BillingException
import learn.english.lango.purchases.presentation.PurchaseProcessingActivity
import org.json.JSONException

internal class BillingManagerImpl(
        private val appContext: Context
): BillingManager {

    /**
     * Unbuffered channel that carries the outcome of a checkout from onPurchaseResult and
     * handlePurchase to the coroutine suspended in purchase. On this channel, offer delivers a
     * value only while a receiver is already waiting.
     */
    private val purchasesChannel = Channel<Result<List<Purchase>>>()
    /**
     * Unbuffered channel that carries the sign-in outcome from onSignInResult to the coroutine
     * suspended in isConnected.
     */
    private val purchaseFlowChannel = Channel<Result<Boolean>>()
    private val billingClient = Iap.getIapClient(appContext)
    /**
     * Cache of store products keyed by product id. fetchOffersByReq fills it, and
     * queryProductInfo, mapProducts and purchase read it. A later fetch overwrites an entry with
     * the same id, and only endConnection empties it.
     */
    private val productsById = mutableMapOf<String, StoreProductInfo>()
    /**
     * Set only by the environment check in isConnected and reset by endConnection.
     */
    private var connected: Boolean = false
    /**
     * Assigned by isConnected or purchase just before PurchaseProcessingActivity starts. Reading
     * it before either assignment throws UninitializedPropertyAccessException.
     */
    lateinit override var resolutionStatus: Status

    override fun endConnection() {
        productsById.clear()
        connected = false
    }

    override suspend fun queryPurchases(productType: ProductType): List<Purchase> {
        val ownedPurchasesReq = OwnedPurchasesReq().apply {
            priceType = productType.toPriceType()
        }
        // Unlike queryProductInfo and purchase, this call does not check the connected flag first.
        val ownedPurchasesResult = billingClient.obtainOwnedPurchases(ownedPurchasesReq).await()

        val purchaseInfoList: List<String> = ownedPurchasesResult.inAppPurchaseDataList
        val signatureList: List<String> = ownedPurchasesResult.inAppSignature

        return withContext(Dispatchers.IO) {
            // Pairs each purchase record with the signature at the same index, so the result is as
            // long as the shorter list. Each record's type comes from its own kind field, not from
            // the requested productType.
            purchaseInfoList.zip(signatureList) { data, sign ->
                buildPurchase(
                    purchaseInfoData = data,
                    signature = sign,
                    productType = data.parseProductType()
                )
            }
        }
    }

    override suspend fun queryProductInfo(productIds: Set<String>): List<ProductInfo> {
        // Precondition: isConnected must already have returned true in this connection.
        if (!connected)
            throw BillingException(BillingResponse.SERVICE_DISCONNECTED)

        "Loading products: $productIds"

        if (productIds.isEmpty())
            throw BillingException(BillingResponse.DEVELOPER_ERROR)

        // Sends one request per product type, each with the full id set, so every id is found
        // whatever its type.
        fetchOffers(productIds)

        // The cache is split by store price type so each group gets the matching ProductType. The
        // filters scan the whole cache, so products left from earlier calls are mapped too and
        // only trimmed below.
        val subscriptions = productsById.filter {
            it.value.priceType == PriceType.IN_APP_SUBSCRIPTION
        }.keys
        val nonConsumables = productsById.filter {
            it.value.priceType == PriceType.IN_APP_NONCONSUMABLE
        }.keys
        val consumables = productsById.filter {
            it.value.priceType == PriceType.IN_APP_CONSUMABLE
        }.keys

        val skuDetailsList = mapProducts(subscriptions, ProductType.SUBSCRIPTION) +
                mapProducts(nonConsumables, ProductType.NON_CONSUMABLE) +
                mapProducts(consumables, ProductType.CONSUMABLE)

        "Loaded products: $skuDetailsList"

        // Error on unknown/unfetched product ids
        val result = skuDetailsList.filter { it.productId in productIds }
        // For example, a request for {a, b} where only a is known gives result size 1, not 2, so
        // the call fails with ITEM_UNAVAILABLE.
        if (result.size != productIds.size)
            throw BillingException(BillingResponse.ITEM_UNAVAILABLE)

        return result
    }

    override suspend fun isConnected(): Boolean {
        try {
            val isEnvReadyRes = billingClient.isEnvReady().await()
            // Any result that is not a success leaves connected false, and that value is returned
            // below.
            connected = isEnvReadyRes.status.isSuccess
        } catch (e: Throwable) {
            // Only the not-signed-in case that carries a resolution starts the sign-in flow. Every
            // other failure is rethrown to the caller.
            if (e is IapApiException && e.statusCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN && e.status.hasResolution()) {
                resolutionStatus = e.status

                val intent = Intent(appContext, PurchaseProcessingActivity::class.java).apply {
                    putExtra("request", "sign-in")
                }
                appContext.startActivity(intent)
                // Suspends until onSignInResult sends a Result. Success returns true, and a
                // failure is rethrown here.
                return purchaseFlowChannel.receive().getOrThrow()
            } else {
                throw e
            }
        }
        return connected
    }

    private suspend fun fetchOffers(productIds: Set<String>) {
        // priceType: 0: consumable; 1: non-consumable; 2: subscription
        for (productType in ProductType.values()) {
            val request = ProductInfoReq().apply {
                priceType = productType.toPriceType()
                this.productIds = productIds.toList()
            }

            // Requests run one after another, and each one adds its products to productsById.
            fetchOffersByReq(request)
        }
    }

    private suspend fun fetchOffersByReq(req: ProductInfoReq) {
        try {
            val skuDetails = billingClient.obtainProductInfo(req).await().productInfoList
            "Infos: $skuDetails"

            productsById.putAll(skuDetails.associateBy { it.productId })
        } catch (e: IapApiException) {
            e.printStackTrace()
        }
        "ProductsMap $productsById"
    }

    private fun ProductType.toPriceType(): Int {
        return when (this) {
            ProductType.SUBSCRIPTION -> PriceType.IN_APP_SUBSCRIPTION
            ProductType.CONSUMABLE -> PriceType.IN_APP_CONSUMABLE
            ProductType.NON_CONSUMABLE -> PriceType.IN_APP_NONCONSUMABLE
        }
    }

    /**
     * Any kind other than subscription or consumable maps to NON_CONSUMABLE.
     */
    private fun Int.toProductType(): ProductType {
        return when (this) {
            PriceType.IN_APP_SUBSCRIPTION -> ProductType.SUBSCRIPTION
            PriceType.IN_APP_CONSUMABLE -> ProductType.CONSUMABLE
            else -> ProductType.NON_CONSUMABLE
        }
    }

    private fun String.parseProductType(): ProductType {
        try {
            val inappPurchaseData = InAppPurchaseData(this)
            return inappPurchaseData.kind.toProductType()
        } catch (e: JSONException) {
            // Malformed purchase JSON is reported as DEVELOPER_ERROR.
            throw BillingException(BillingResponse.DEVELOPER_ERROR)
        }
    }

    private fun buildPurchase(
            purchaseInfoData: String,
            signature: String,
            productType: ProductType
    ): Purchase {
        val data = InAppPurchaseData(purchaseInfoData)

        // For a subscription, productId takes the subscription id while productIds keeps the store
        // product id. isAcknowledged is true only when purchaseState equals 0.
        return Purchase(
                productIds = data.productId,
                productId = if (productType == ProductType.SUBSCRIPTION) data.subscriptionId else data.productId,
                orderId = data.orderID,
                purchaseToken = data.purchaseToken,
                productType = productType,
                purchaseData = purchaseInfoData,
                signature = signature,
                isAcknowledged = data.purchaseState == 0 // 0: purchased
        )
    }

    private fun consumePurchase(purchaseData: String): Task<ConsumeOwnedPurchaseResult> {
        // If the purchase JSON cannot be parsed, the request is sent without a purchase token.
        val req = ConsumeOwnedPurchaseReq().apply {
            try {
                val inAppPurchaseData = InAppPurchaseData(purchaseData)
                purchaseToken = inAppPurchaseData.purchaseToken
            } catch (e: JSONException) {
            }
        }
        return billingClient.consumeOwnedPurchase(req)
    }

    override fun onPurchaseResult(resultCode: Int, intent: Intent?) {
        try {
            // Any result code other than RESULT_OK is treated as a user cancellation.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // see [handlePurchase]
                    val data = intent
                                       ?: throw BillingException(
                            BillingResponse.ERROR)
                    val result = billingClient.parsePurchaseResultInfoFromIntent(data)
                    @Suppress("CascadeIf") // more readable
                    if (result.returnCode == -1) {
                        throw BillingException(BillingResponse.ERROR)
                    } else if (result.returnCode == OrderStatusCode.ORDER_STATE_SUCCESS) { // == 0
                        handlePurchase(result)
                    } else if (result.returnCode == OrderStatusCode.ORDER_PRODUCT_OWNED) { // == 60051
                        throw BillingException(BillingResponse.ITEM_ALREADY_OWNED)
                    } else if (result.returnCode == OrderStatusCode.ORDER_STATE_CANCEL) { // == 60000
                        throw BillingException(BillingResponse.USER_CANCELLED)
                    }
                }
                else -> throw BillingException(BillingResponse.USER_CANCELLED)
            }
        } catch (e: Exception) {
            // Any failure in this method is handed to the coroutine waiting in purchase, which
            // rethrows it.
            purchasesChannel.offer(Result.failure(e))
        }
    }

    /**
     * Completes the sign-in flow started by [isConnected].
     */
    override fun onActivityResult(requestCode: Int, data: Intent?) = onSignInResult(requestCode, data)

    override fun onSignInResult(resultCode: Int, intent: Intent?) {
        try {
            val data = intent ?: throw BillingException(BillingResponse.ERROR)
            // A response code of 0 reports success, 60054 reports BILLING_UNAVAILABLE, and every
            // other code reports USER_CANCELLED. The resultCode parameter is not consulted.
            when (IapClientHelper.parseRespCodeFromIntent(data)) {
                OrderStatusCode.ORDER_STATE_SUCCESS -> purchaseFlowChannel.offer(Result.success(true)) // == 0
                OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED -> // == 60054
                    throw BillingException(BillingResponse.BILLING_UNAVAILABLE)
                else -> throw BillingException(BillingResponse.USER_CANCELLED)
            }
        } catch (e: Exception) {
            purchaseFlowChannel.offer(Result.failure(e))
        }
    }

    private fun handlePurchase(purchaseResult: PurchaseResultInfo) {
        val purchaseData = purchaseResult.inAppPurchaseData
        // The type is read from the purchase record itself, which decides whether the purchase
        // must be consumed.
        val productType = purchaseData.parseProductType()

        if (productType == ProductType.CONSUMABLE) {
            // Consumption runs in its own coroutine, so the purchase is delivered below without
            // waiting for it to finish.
            GlobalScope.launch { consumePurchase(purchaseData).await() }
        }

        val purchase = buildPurchase(
                purchaseInfoData = purchaseResult.inAppPurchaseData,
                signature = purchaseResult.inAppDataSignature,
                productType = productType
        )
        // Resumes the purchase call with a single-item list.
        purchasesChannel.offer(Result.success(listOf(purchase)))
    }

    /**
     * See [onPurchaseResult] for the purchase result.
     */
    override suspend fun purchase(activity: Activity, productId: String): List<Purchase> {
        // Requires both a successful isConnected and a queryProductInfo that cached this product
        // id.
        if (!connected) throw BillingException(BillingResponse.SERVICE_DISCONNECTED)

        val skuDetails =
                productsById[productId] ?: throw BillingException(BillingResponse.ITEM_UNAVAILABLE)

        val skuDetailFlowParams = PurchaseIntentReq().apply {
            this.productId = skuDetails.productId
            // The price type is copied from the cached store product, so the intent matches the
            // type the store reported.
            this.priceType = skuDetails.priceType
            developerPayload = "test"
        }
        val result = billingClient.createPurchaseIntent(skuDetailFlowParams).await()
        val status = result.status
        // Only a status that carries a resolution opens the checkout screen. Any other status is
        // reported as BILLING_UNAVAILABLE.
        if (status.hasResolution()) {
            resolutionStatus = status

            val intent = Intent(activity, PurchaseProcessingActivity::class.java).apply {
                putExtra("request", "purchase")
            }
            activity.startActivity(intent)
            // Suspends until onPurchaseResult or handlePurchase sends a Result, then returns its
            // purchases or rethrows its failure.
            return purchasesChannel.receive().getOrThrow()
        } else {
            throw BillingException(BillingResponse.BILLING_UNAVAILABLE)
        }
    }

    private fun mapProducts(productIds: Set<String>, productType: ProductType): List<ProductInfo> {
        // An id missing from the cache throws ITEM_UNAVAILABLE. priceValue converts micros to
        // units, so a microsPrice of 4990000 becomes 4.99.
        return productIds.map { (productsById[it] ?: throw BillingException(BillingResponse.ITEM_UNAVAILABLE)).run {
            ProductInfo(
                    productId = productId,
                    title = productName,
                    description = productDesc,
                    price = price,
                    priceValue = microsPrice / 1_000_000.0,
                    priceCurrencyCode = currency,
                    productType = productType,
                    subPeriod = subPeriod,
                    freeTrialDay = subFreeTrialPeriod
            )
        } }
    }
}
