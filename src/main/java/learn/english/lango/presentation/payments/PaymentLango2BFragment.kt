/*
 * Shows a paywall with up to three subscription products, a media header and a pulsing continue
 * button, on top of the shared PaywallFragment behavior. The showProducts override binds each
 * product to a fixed product view and stores it in productsById by view id. It then clicks the
 * second view, and the click listener restyles all three cards and passes the chosen product to
 * showRules. Media loads in onViewCreated, and loads again on resume while videoPending is true,
 * driven by PaymentStateObserver. The video player is created lazily from Koin through
 * VideoWrapperProvider.
 */
package learn.english.lango.presentation.payments

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import com.bumptech.glide.Glide
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.periodName as formatPeriod
import app.util.priceText as formatPrice
import app.billing.ProductId
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.huawei.R
import learn.english.lango.presentation.onboarding.ObRootFragment
import app.payments.Lango2BContinueClickListener
import app.payments.Lango2BFlagSetter
import app.payments.Lango2BProductClickListener
import paywall.base.PaywallFragment
import app.product.model.PurchaseData
import app.product.model.SubscriptionData
import app.product.config.ProductConfig
import learn.english.lango.utils.widgets.products.ProductViewV2B
import app.util.dpToPx
import app.util.updateMargins

class PaymentLango2BFragment : PaywallFragment(R.layout.fragment_payment_lango_2_b) {

	/**
	 * Views are resolved by PaymentBindingFactory, which throws naming the first missing id, so
	 * binding must only be read while the fragment's view exists.
	 */
	val binding by viewBinding(PaymentBindingFactory())

	/**
	 * Maps a product view id to the product shown in it; showProducts fills it and the click
	 * listener reads it to pick the rules text.
	 */
	internal val productsById = mutableMapOf<Int, PurchaseData>()

	/**
	 * Position in this list decides which product goes into which view, so index 1 is always the
	 * highlighted middle card.
	 */
	private val productViewIds =
		listOf(R.id.viewProductFirst, R.id.viewProductSecond, R.id.viewProductThird)

	/**
	 * Cleared right before a video starts loading; when it is true at resume, the isResumed
	 * observer calls loadPaymentMedia again.
	 */
	var videoPending = false

	/**
	 * Created on first use and reused by every later loadPaymentMedia call; the synchronized mode
	 * builds a single instance even if first accesses overlap.
	 */
	private val videoWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, VideoWrapperProvider(this))

	override val closeButtonId: Int
		get() = R.id.btnClose

	override val rulesTextViewId: Int
		get() = R.id.tvRules

	override val defaultScreenData: ScreenData get() {
		return ScreenData(
			screenName = ObScreen.PAYMENTS_LANGO2,
			isPaywall = true,
			isCloseable = true,
			// store flavor of this build compared with the Google Play flavor
			productIds = if ("huawei" == "google") listOf(
				ProductId.PRODUCT_1_MONTH_3_DAYS.productId,
				ProductId.PRODUCT_YEAR_3_DAYS.productId,
				ProductId.PRODUCT_6_MONTH_3_DAYS.productId
			) else listOf(
				ProductId.PRODUCT_1_MONTH_3_DAYS.productId,
				ProductId.PRODUCT_YEAR_3_DAYS.productId,
				ProductId.PRODUCT_6_MONTH_3_DAYS.productId
			)
		)
	}

	/**
	 * True only when this paywall is hosted inside the onboarding root fragment.
	 */
	override val shouldWrapContext: Boolean get() {
		return parentFragment is ObRootFragment
	}

	/**
	 * Replaces the continue action with a retry of startPurchase and hides restore and rules;
	 * showRules(null) also blanks the rules text.
	 */
	override fun onBillingError() {
		binding.btnRestore.visibility = View.GONE
		binding.tvRules.visibility = View.GONE
		binding.btnContinue.setText(R.string.empty_state_btn)
		binding.btnContinue.setOnClickListener { startPurchase() }
		showRules(null)
	}

	override fun showProducts(products: List<PurchaseData>) {
		// An empty list leaves the screen as it was, with no click listeners attached.
		if (products.isEmpty()) return
		with(binding) {
			viewProductFirst.setOnClickListener(productClickListener)
			viewProductSecond.setOnClickListener(productClickListener)
			viewProductThird.setOnClickListener(productClickListener)

			btnContinue.setOnClickListener(Lango2BProductClickListener(binding, this@PaymentLango2BFragment))
			btnRestore.setOnClickListener(Lango2BContinueClickListener(this@PaymentLango2BFragment))
			btnContinue.isEnabled = true
			btnRestore.isEnabled = true
			// Posted to the container's message queue, so the pulse attaches to the continue
			// button later rather than during this call.
			pulseContainer.post(PulseStartRunnable(this))
			vProducts.visibility = View.VISIBLE
			tvRules.visibility = View.VISIBLE
			btnRestore.visibility = View.VISIBLE
			btnContinue.setText(R.string.tongo_ps2_b_try_free)
			// The index picks the view. With products [month, year, six months], the year plan
			// lands in viewProductSecond, is marked most popular and receives the full list. A
			// list longer than three would index past productViewIds and throw.
			products.forEachIndexed { index, product ->
				val id = productViewIds[index]
				productsById[id] = product
				val highlight = index == 1
				vProducts.findViewById<ProductViewV2B>(id)!!.setData(
					ProductConfig(
						product = product,
						isMostPopular = highlight,
						allProducts = if (highlight) products else null
					)
				)
			}
			// Selects the middle card by default through productClickListener. With fewer than two
			// products, productsById has no entry for it, so the rules text ends up empty.
			viewProductSecond.performClick()
		}
	}

	/**
	 * Anything that is not a SubscriptionData, null included, gives empty rules text.
	 */
	override fun showRules(productData: PurchaseData?) {
		requireView().findViewById<TextView>(R.id.tvRules)!!.text =
			when (productData) {
				is SubscriptionData -> {
					if ("huawei" == "google") {
						getString(
							R.string.paywall_purchase_info_lango_2_b_google,
							productData.formatPrice(),
							productData.period.formatPeriod(resources, true)
						)
					} else {
						getString(
							R.string.paywall_purchase_info_lango_2_b_huawei,
							productData.formatPrice(),
							productData.period.formatPeriod(resources, true)
						)
					}
				}
				else -> ""
			}
	}

	/**
	 * For the tapped view, for example viewProductFirst, its start and end margins become 0 while
	 * the other two cards get 8dp. Only the second card changes elevation: 10 when it is chosen
	 * and 0 otherwise.
	 */
	private val productClickListener = View.OnClickListener { view ->
		productViewIds.forEach { id ->
			val product = requireView().findViewById<View>(id)!!
			if (id == R.id.viewProductSecond) {
				product.elevation = if (id == view.id) 10f else 0f
			}

			val margin = if (id == view.id) 0 else 8.dpToPx()
			val marginEnd = (product.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

			// Margins are compared through marginEnd alone and are written only when they differ,
			// so repeated taps on the same card change nothing.
			if (margin != marginEnd) {
				product.updateMargins(start = margin, end = margin)
			}
		}
		with(binding) {
			viewProductFirst.isSelected = view.id == R.id.viewProductFirst
			viewProductSecond.isSelected = view.id == R.id.viewProductSecond
			viewProductThird.isSelected = view.id == R.id.viewProductThird
		}
		showRules(productsById[view.id])
	}

	/**
	 * Chooses one of three media sources from the screen config. A video link plays in playerView,
	 * an image link loads a remote image, and a null config or one with neither flag falls back to
	 * the bundled drawable.
	 */
	fun loadPaymentMedia() {
		val link = screenData.screenConfig

		if (link?.isVideoLink == true) {
			// requireNotNull throws IllegalArgumentException if the config flags a video but gives
			// no link.
			val videoUrl = requireNotNull(link.videoLink)
			val videoUri = Uri.parse(videoUrl)
			videoPending = false
			binding.playerView.visibility = View.VISIBLE

			videoWrapper.observeLifecycle(viewLifecycleOwner.lifecycle)
			videoWrapper.isRepeating = false
			videoWrapper.releaseListener = Lango2BFlagSetter(this, videoUrl)
			videoWrapper.attachToView(binding.playerView)
			videoWrapper.loadVideo(videoUri)
		} else if (link?.isImageLink == true) {
			val imageUrl = requireNotNull(link.videoLink)
			binding.ivPaymentImage.visibility = View.VISIBLE
			Glide.with(binding.ivPaymentImage)
				.load(imageUrl)
				.centerCrop()
				.into(binding.ivPaymentImage)
		} else {
			binding.ivPaymentImage.visibility = View.VISIBLE
			Glide.with(binding.ivPaymentImage)
				.load(R.drawable.img_payment_media_2)
				.centerCrop()
				.into(binding.ivPaymentImage)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		loadPaymentMedia()

		// Both LiveData streams share one observer class; the first argument selects the handler,
		// 0 for loading and 1 for resume.
		viewModel.isLoading.observe(viewLifecycleOwner, PaymentStateObserver(0, this))

		viewModel.isResumed.observe(viewLifecycleOwner, PaymentStateObserver(1, this))
	}

	/**
	 * Only the top and bottom insets are used: the top becomes the close button's margin and the
	 * bottom pads the scroll view, while left and right are ignored.
	 */
	override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
		with(binding) {
			btnClose.updateMargins(top = top)
			scrollView.updatePadding(bottom = bottom)
		}
	}
}
