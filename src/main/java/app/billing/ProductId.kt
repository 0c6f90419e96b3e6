/*
 * Lists the purchasable products, each holding a Google store identifier and a Huawei store
 * identifier. The productId property returns one of the two. Because it compares two fixed
 * literals that never match, it always returns huaweiId.
 */
package app.billing

enum class ProductId(private val googleId: String, private val huaweiId: String) {
    LIFETIME("", "la.android.lifetime.49.99"),
    LIFETIME_EXPENSIVE("","la.android.lifetime.99.99"),

    PRODUCT_WEEK_TRIAL("la.android.month.7.days.14.99", ""),


    PRODUCT_YEAR_EXPENSIVE("la.android.year.49.99", ""),
    PRODUCT_YEAR_CHEAP("la.android.year.19.99", ""),

    PRODUCT_YEAR_3_DAYS(
        googleId = "la.android.year.3.days.49.99",
        huaweiId = "la.android.year.3.days.49.99"
    ),
    PRODUCT_6_MONTH_3_DAYS(
        googleId = "la.android.6.months.3.days.34.99",
        huaweiId = "la.android.6.month.3.days.34.99"

    ),
    PRODUCT_1_MONTH_3_DAYS(
        googleId = "la.android.month.3.days.11.99",
        huaweiId = "la.android.month.3.days.11.99"
    ),
    PRODUCT_MONTH(googleId = "la.android.month.10.99",
        huaweiId = "la.android.month.9.99"),

    PRODUCT_3MONTH(googleId = "la.android.3.months.29.99",
    huaweiId = "la.android.3.months.29.99"),


    PRODUCT_6_MONTH(googleId = "la.android.6.months.19.99",
        huaweiId = "la.android.6.months.29.99"),

    PRODUCT_YEAR(googleId = "la.android.year.26.99",
    huaweiId = "la.android.year.test.49.99"),
    /**
     * The semicolon ends the entry list so the property below can follow. Both ids are private, so
     * callers see only productId.
     */
    ;

    // this build's store flavour is "huawei"
    val productId: String
        get() = if ("huawei" == "google") googleId
        else huaweiId
}
