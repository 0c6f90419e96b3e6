package learn.english.lango.databinding

/** The paywall screens' views (R.layout.fragment_payment_lango_1, _2_b, _3, _4) are the ones these bindings hold. */
typealias FragmentPaymentLango1Binding = app.ui.binding.PlayerScreenBinding2
typealias FragmentPaymentLango2BBinding = app.ui.binding.PlayerScreenBinding
typealias FragmentPaymentLango4Binding = app.ui.binding.ProductsScreenBinding
typealias FragmentPaymentLango3Binding = app.ui.binding.PlayerProductsV3Binding
