package learn.english.lango.billing.model

import app.product.model.SubscriptionPeriod

/** A subscription's billing period, as the special-offer paywall names it. */
typealias BillingPeriod = SubscriptionPeriod
