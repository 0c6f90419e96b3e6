/*
 * Shows a consent screen with three checkboxes and two buttons. It moves on to onboarding or
 * sign-in once the availability check passes. Clicks from both buttons are merged into one
 * throttled flow tied to the view lifecycle, and each handled click calls acceptGdpr before
 * checking availability. The view model's loading state swaps the buttons for a progress bar and
 * locks the checkboxes, while any emission of its accepted state navigates to onboarding. The
 * texts, the visible controls and the accept label all depend on the build flavor.
 */
package learn.english.lango.presentation.gdpr

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.availability.Availability
import app.availability.AvailabilityChecker
import app.ui.fragment.SlideTransitionFragment
import app.util.dpToPx
import app.util.mergeClicks
import app.util.overrideUiMode
import app.util.setHtmlLink
import app.util.throttleFirst
import app.util.toast
import app.util.updateMargins
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentGdprBinding
import learn.english.lango.domain.model.AuthEntryPoint
import learn.english.lango.domain.model.AuthType
import app.gdpr.GdprViewModel
import learn.english.lango.huawei.BuildConfig
import learn.english.lango.huawei.R
import learn.english.lango.utils2.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class GdprFragment : SlideTransitionFragment(R.layout.fragment_gdpr),
    CompoundButton.OnCheckedChangeListener {

    private val binding: FragmentGdprBinding by viewBinding(FragmentGdprBinding::bind)
    private val viewModel: GdprViewModel by viewModel()
    private val analytics: AnalyticsTracker by inject()
    private val consentManager: AvailabilityChecker by inject()

    /**
     * Stays empty until onViewCreated assigns the three boxes, so any code reading it earlier acts
     * on no boxes.
     */
    private var checkBoxes: List<CheckBox> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted value is ignored: every emission navigates, whatever it holds.
        viewModel.acceptedLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_gdpr_to_onboarding)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.run {
                // isInvisible keeps the views' space in the layout, so the screen does not jump
                // when the progress bar replaces the buttons.
                pbProgress.isInvisible = !isLoading
                btnAccept.isInvisible = isLoading
                btnLogin.isInvisible = isLoading
            }
            checkBoxes.forEach {
                it.isEnabled = !isLoading
            }
        }

        with(binding) {
            checkBoxes = listOf(cbxPrivacyPolicy, cbxTermsOfUse, cbxSubscriptionTerms)
            // The fragment itself is the listener, so every toggle, including programmatic ones,
            // relabels the accept button.
            checkBoxes.forEach { it.setOnCheckedChangeListener(this@GdprFragment) }

            tvPolicy.setHtmlLink(if (BuildConfig.FLAVOR == "google") {
                getString(R.string.privacy_terms_google)
            } else {
                getString(R.string.privacy_terms_huawei)
            })
            cbxPrivacyPolicy.setHtmlLink(getString(R.string.gdpr_checkbox_privacy))
            cbxTermsOfUse.setHtmlLink(getString(R.string.gdpr_checkbox_terms))
            cbxSubscriptionTerms.setHtmlLink(getString(R.string.gdpr_checkbox_sub_terms))
            // The Google flavor shows only the policy text. Other flavors show the checkbox
            // options instead.
            tvPolicy.isVisible = BuildConfig.FLAVOR == "google"
            llPolicyOptions.isVisible = BuildConfig.FLAVOR != "google"

            // This is only the starting label. Outside Google, onCheckedChanged switches it to
            // get_started once all boxes are ticked.
            btnAccept.setText(
                if (BuildConfig.FLAVOR == "google") R.string.get_started
                else R.string.accept_all
            )

            Glide.with(ivGdpr).load(R.drawable.ic_gdpr).fitCenter().into(ivGdpr)

            // throttleFirst lets the first click through and drops further clicks within 500 ms,
            // so a double tap does not call acceptGdpr twice. launchIn ties the collection to the
            // view's lifecycle scope.
            mergeClicks(btnAccept, btnLogin).throttleFirst(500L)
                .onEach { view ->
                    when (view.id) {
                        R.id.btnAccept -> {
                            // Outside the Google build every box has to be ticked; an unfinished form gets ticked in full first
                            val canAccept = BuildConfig.FLAVOR == "google" || checkBoxes.all { it.isChecked }
                            // Example: with two of three boxes ticked, the first tap ticks all
                            // three and stops here. Those changes relabel the button to
                            // get_started, and a second tap goes on to accept.
                            if (!canAccept) {
                                checkBoxes.forEach { it.isChecked = true }
                                return@onEach
                            } else {
                                analytics.trackOnClickAcceptAllGDRP()
                            }

                            // acceptGdpr runs before the availability check, so it is called even
                            // when checkConsent returns false.
                            viewModel.acceptGdpr()
                            if (checkConsent()) {
                                viewModel.loadOnBoarding()
                            }

                        }
                        // Sign-in does not require the boxes to be ticked and records no analytics
                        // event.
                        R.id.btnLogin -> {
                            viewModel.acceptGdpr()
                            if (checkConsent()) {
                                val authType = AuthType.SignIn
                                val entryPoint = AuthEntryPoint.GDPR
                                val args = Bundle()
                                // Checks at runtime which interface each type implements and uses
                                // the matching Bundle method. If a type implements neither, its
                                // key is left out of args.
                                if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
                                    args.putParcelable("authType", authType as Parcelable)
                                } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
                                    args.putSerializable("authType", authType as Serializable)
                                }
                                if (Parcelable::class.java.isAssignableFrom(AuthEntryPoint::class.java)) {
                                    args.putParcelable("entryPoint", entryPoint as Parcelable)
                                } else if (Serializable::class.java.isAssignableFrom(AuthEntryPoint::class.java)) {
                                    args.putSerializable("entryPoint", entryPoint as Serializable)
                                }
                                findNavController().navigate(R.id.action_gdpr_to_sign_in, args)
                            }
                        }
                    }
                }
                .launchIn(viewLifecycleScope)
        }
    }

    /**
     * Both parameters are ignored; the label is recomputed from all three boxes on every change.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val allChecked = checkBoxes.all { it.isChecked }
        binding.btnAccept.setText(if (allChecked) R.string.get_started else R.string.accept_all)
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the bottom inset is used. A zero or negative value falls back to 24 dp so the
        // button keeps a gap from the edge.
        binding.btnLogin.updateMargins(
            bottom = if (bottom > 0) bottom else dpToPx(24)
        )
    }

    override fun wrapContext(context: Context): Context {
        // Every context the fragment wraps gets AppTheme before overrideUiMode is applied.
        val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
        themedContext.overrideUiMode(context, 16)
        return themedContext
    }

    /**
     * Returns true when the services are available; otherwise tries to resolve
     * the problem or shows an error and returns false.
     */
    fun checkConsent(): Boolean =
        when (consentManager.getAvailability(requireActivity())) {
            Availability.LATEST_INSTALLED -> true
            // Starts the resolution flow but still returns false, so the user has to tap again
            // once it is resolved.
            Availability.USER_ACTION_NEEDED -> {
                consentManager.resolveError(requireActivity())
                false
            }
            // Nothing is retried here; the caller simply skips navigation.
            Availability.ERROR -> {
                toast(R.string.err_default)
                false
            }
        }
}
