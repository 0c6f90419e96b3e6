/*
 * Builds the payment screen's view binding from a fragment's already inflated root view, and
 * serves as the factory the fragment hands to its viewBinding delegate. It looks up sixteen child
 * views in a fixed order inside a labeled block. The first lookup that finds nothing leaves the
 * block early, and the id it was searching for becomes a readable resource name in the thrown
 * error. When every view is found, they are passed with the root view to the binding's
 * constructor.
 */
package learn.english.lango.presentation.payments

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import learn.english.lango.databinding.FragmentPaymentLango2BBinding
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.products.ProductViewV2B
import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer

class PaymentBindingFactory : (Fragment) -> FragmentPaymentLango2BBinding {
	override fun invoke(fragment: Fragment): FragmentPaymentLango2BBinding {
		// requireView throws IllegalStateException when the fragment has no view, so this factory
		// can only run after the view has been created.
		val view = fragment.requireView()
		var id = R.id.btnClose
		// Each lookup updates id first, so a missing view is reported by its own id
		run bind@{
			val btnClose = view.findViewById<AppCompatImageButton>(id) ?: return@bind
			id = R.id.btnContinue
			val btnContinue = view.findViewById<MaterialButton>(id) ?: return@bind
			id = R.id.btnRestore
			val btnRestore = view.findViewById<MaterialButton>(id) ?: return@bind
			id = R.id.flMediaContainer
			val flMediaContainer = view.findViewById<FrameLayout>(id) ?: return@bind
			id = R.id.ivPaymentImage
			val ivPaymentImage = view.findViewById<AppCompatImageView>(id) ?: return@bind
			id = R.id.playerView
			val playerView = view.findViewById<PlayerView>(id) ?: return@bind
			id = R.id.pulseContainer
			val pulseContainer = view.findViewById<PulseAnimationContainer>(id) ?: return@bind
			id = R.id.scrollView
			val scrollView = view.findViewById<ScrollView>(id) ?: return@bind
			id = R.id.title
			val title = view.findViewById<LinearLayout>(id) ?: return@bind
			id = R.id.tvRules
			val tvRules = view.findViewById<MaterialTextView>(id) ?: return@bind
			id = R.id.tvSubtitle
			val tvSubtitle = view.findViewById<AppCompatTextView>(id) ?: return@bind
			id = R.id.vProducts
			val vProducts = view.findViewById<LinearLayout>(id) ?: return@bind
			id = R.id.viewProductFirst
			val viewProductFirst = view.findViewById<ProductViewV2B>(id) ?: return@bind
			id = R.id.viewProductSecond
			val viewProductSecond = view.findViewById<ProductViewV2B>(id) ?: return@bind
			id = R.id.viewProductThird
			val viewProductThird = view.findViewById<ProductViewV2B>(id) ?: return@bind
			id = R.id.viewProgress
			val viewProgress = view.findViewById<FrameLayout>(id) ?: return@bind
			// This return exits invoke itself, not just the labeled block, so the throw below is
			// reached only after a failed lookup. The root is cast to FrameLayout, so a layout
			// with any other root type fails with ClassCastException.
			return FragmentPaymentLango2BBinding(
				view as FrameLayout,
				btnClose,
				btnContinue,
				btnRestore,
				flMediaContainer,
				ivPaymentImage,
				playerView,
				pulseContainer,
				scrollView,
				title,
				tvRules,
				tvSubtitle,
				vProducts,
				viewProductFirst,
				viewProductSecond,
				viewProductThird,
				viewProgress
			)
		}
		// getResourceName turns the integer id into its package:type/name form, for example ending
		// in id/btnRestore, so the message names the view that was missing.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}
}
