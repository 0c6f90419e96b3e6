// Stand-in for the request, result and data classes of HMS In-App Purchases (com.huawei.hms:iap),
// which no registry serves. Only the members the app calls.
package com.huawei.hms.iap.entity

import com.huawei.hms.support.api.client.Status
import org.json.JSONObject

class ProductInfoReq {
    var priceType: Int = 0
    var productIds: List<String> = emptyList()
}

class OwnedPurchasesReq {
    var priceType: Int = 0
}

class PurchaseIntentReq {
    var productId: String? = null
    var priceType: Int = 0
    var developerPayload: String? = null
}

class ConsumeOwnedPurchaseReq {
    var purchaseToken: String? = null
}

class IsEnvReadyResult(val status: Status)

class ProductInfoResult(val productInfoList: List<ProductInfo>)

class PurchaseIntentResult(val status: Status)

class OwnedPurchasesResult(val inAppPurchaseDataList: List<String>, val inAppSignature: List<String>)

class ConsumeOwnedPurchaseResult(val status: Status)

class PurchaseResultInfo(val returnCode: Int, val inAppPurchaseData: String, val inAppDataSignature: String)

class ProductInfo(
    val productId: String,
    val priceType: Int,
    val productName: String,
    val productDesc: String,
    val price: String,
    val microsPrice: Long,
    val currency: String,
    val subPeriod: String?,
    val subFreeTrialPeriod: String?
)

/** A purchase's JSON data, as the checkout and the owned purchases hand it out. */
class InAppPurchaseData(json: String) {
    private val data = JSONObject(json)
    val orderID: String = data.getString("orderId")
    val productId: String = data.getString("productId")
    val subscriptionId: String = data.optString("subscriptionId")
    val purchaseToken: String = data.getString("purchaseToken")
    val purchaseState: Int = data.getInt("purchaseState")
    val kind: Int = data.getInt("kind")
}

object OrderStatusCode {
    const val ORDER_STATE_SUCCESS = 0
    const val ORDER_STATE_CANCEL = 60000
    const val ORDER_HWID_NOT_LOGIN = 60050
    const val ORDER_PRODUCT_OWNED = 60051
    const val ORDER_PRODUCT_NOT_OWNED = 60052
    const val ORDER_ACCOUNT_AREA_NOT_SUPPORTED = 60054
}
