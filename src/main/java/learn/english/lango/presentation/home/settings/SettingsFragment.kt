/*
 * Shows the settings screen: a RecyclerView of settings items, a sign-in banner, a progress bar
 * and a collapsing app bar. SettingsViewModel is shared through the parent fragment's
 * ViewModelStore. Its LiveData fill the list, toggle the banner and progress bar, and signal
 * logout once the view exists. Item clicks become events for the parent view model, a logout
 * dialog or a vibration toggle. Fragment results "login" and "log_out" are registered in onCreate,
 * and insets arrive through setViewPadding to adjust the banner margins and toolbar height.
 */
package learn.english.lango.presentation.home.settings

import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.util.postUpdateMargins
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.ui.binding.CardDualButtonHeaderBinding
import learn.english.lango.databinding.FragmentSettingsBinding
import learn.english.lango.huawei.R
import app.auth.dialog.LogoutDialog
import app.main.core.ui.base.ParentViewModelFragment
import app.home.events.BackEvent
import app.home.events.DismissEvent
import app.home.events.ExitEvent
import app.home.events.UserFieldSelected
import app.settings.adapter.SettingsAdapter
import app.home.settings.items.AppearanceItem
import app.home.settings.items.DividerItem
import app.home.settings.items.EmailItem
import learn.english.lango.presentation.home.settings.model.SettingsItem
import app.home.settings.items.SpacerItem
import app.home.settings.items.UserFieldItem
import app.home.settings.items.VibrationStateItem
import learn.english.lango.presentation.main.MainActivity
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import app.util.getViewModel
import unnamed.SettingsClickListener
import settings.SettingsViewModel
import settings.TopBackgroundSizer

class SettingsFragment : ParentViewModelFragment(R.layout.fragment_settings, true) {
    /**
     * Builds the binding by hand from findViewById. The root must be a CoordinatorLayout and the
     * banner a MaterialCardView, or the casts throw ClassCastException. Banner children are looked
     * up inside bannerView, so matching ids elsewhere in the layout are not picked up.
     */
    internal val binding: FragmentSettingsBinding by viewBinding(viewBinder = { fragment: Fragment ->
        val view = fragment.requireView()

        // Every view of the layout is required; a missing one is reported by its resource name
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
            ?: missingView(view, R.id.appBar)
        val bannerView = view.findViewById<View>(R.id.banner)
            ?: missingView(view, R.id.banner)
        val btnCreateAccount = bannerView.findViewById<MaterialButton>(R.id.btnCreateAccount)
            ?: missingView(bannerView, R.id.btnCreateAccount)
        val btnLogin = bannerView.findViewById<MaterialButton>(R.id.btnLogin)
            ?: missingView(bannerView, R.id.btnLogin)
        val illustration = bannerView.findViewById<AppCompatImageView>(R.id.illustration)
            ?: missingView(bannerView, R.id.illustration)
        val title = bannerView.findViewById<AppCompatTextView>(R.id.title)
            ?: missingView(bannerView, R.id.title)
        val banner = CardDualButtonHeaderBinding(
            bannerView as MaterialCardView, btnCreateAccount, btnLogin, illustration, title
        )
        val bottomHackSpace = view.findViewById<Space>(R.id.bottomHackSpace)
            ?: missingView(view, R.id.bottomHackSpace)
        val cvContent = view.findViewById<MaterialCardView>(R.id.cvContent)
            ?: missingView(view, R.id.cvContent)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            ?: missingView(view, R.id.progressBar)
        val rvSettings = view.findViewById<RecyclerView>(R.id.rvSettings)
            ?: missingView(view, R.id.rvSettings)
        val secretToolbar = view.findViewById<Toolbar>(R.id.secretToolbar)
            ?: missingView(view, R.id.secretToolbar)
        val toolbarCollapsing = view.findViewById<CollapsingToolbarLayout>(R.id.toolbarCollapsing)
            ?: missingView(view, R.id.toolbarCollapsing)
        val topBackground = view.findViewById<View>(R.id.topBackground)
            ?: missingView(view, R.id.topBackground)

        FragmentSettingsBinding(
            view as CoordinatorLayout, appBar, banner, bottomHackSpace, cvContent,
            progressBar, rvSettings, secretToolbar, toolbarCollapsing, topBackground
        )
    })

    /**
     * Fade is used for both entering and leaving this screen.
     */
    override var enterSlide: Transition? = Fade()
    override var exitSlide: Transition? = Fade()

    /**
     * The adapter lives as long as the fragment, across view recreations, and sends every clicked
     * item to handleSettingsItemClick.
     */
    private val adapter = SettingsAdapter(::handleSettingsItemClick)

    // Shared with the parent fragment through its ViewModelStore
    private val viewModel: SettingsViewModel by lazy {
        // requireParentFragment throws if this fragment is not nested, so the first access must
        // come while it is attached to a parent.
        val viewModelStore = requireParentFragment().viewModelStore
        getKoin().getViewModel(
            ViewModelParameter(SettingsViewModel::class, null, null, null, viewModelStore, null)
        )
    }

    private fun handleSettingsItemClick(item: SettingsItem) {
        // EmailItem and any type not listed are ignored. The vibration toggle runs through the
        // view model's coroutine helper.
        when (item) {
            is AppearanceItem -> parentViewModel.sendEvent(ExitEvent)
            is DividerItem -> parentViewModel.sendEvent(BackEvent)
            is EmailItem -> Unit
            is SpacerItem -> {
                // The dialog goes on the parent fragment manager under LOGOUT_DLG_TAG.
                LogoutDialog().show(parentFragmentManager, LOGOUT_DLG_TAG)
            }
            is UserFieldItem -> {
                parentViewModel.sendEvent(UserFieldSelected(item.userField))
            }
            is VibrationStateItem -> viewModel.runCoroutine(block = viewModel::toggleVibration)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These listeners are registered in onCreate, so each is set once per fragment instance
        // rather than once per view. A result is delivered only while the fragment is at least
        // STARTED.
        setFragmentResultListener("login") { _, _ ->
            parentViewModel.sendEvent(DismissEvent)
        }
        // Logout runs with showLoading set, which the loading observer below turns into a visible
        // progress bar.
        setFragmentResultListener("log_out") { _, _ ->
            viewModel.runCoroutine(showLoading = true, block = viewModel::logout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they are removed in onDestroyView and
            // not duplicated when the view is recreated.
            logoutEvent.observe(viewLifecycleOwner) {
                startActivity(MainActivity.createIntent(requireContext()))
            }
            userItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
            loading.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it }
            // The banner is visible exactly while emailMissing is true.
            emailMissing.observe(viewLifecycleOwner) { binding.banner.root.isVisible = it }
            analyticsManager.logEvent("t_sets_scr_load")
        }

        // TopBackgroundSizer runs once, just before the first draw, when view sizes are known.
        OneShotPreDrawListener.add(binding.root, TopBackgroundSizer(binding.root, this))

        // With change animations off, a rebound item is redrawn in place instead of cross-fading.
        with(binding.rvSettings) {
            layoutManager = LinearLayoutManager(this@SettingsFragment.context)
            adapter = this@SettingsFragment.adapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        with(binding.banner) {
            // The create-account button gets index 0 and the login button index 1.
            btnCreateAccount.setOnClickListener(SettingsClickListener(0, this@SettingsFragment))
            btnLogin.setOnClickListener(SettingsClickListener(1, this@SettingsFragment))
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here and the old RecyclerView and its
        // item views can be freed.
        binding.rvSettings.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // For example, if the top inset is 48 px and space_regular resolves to 16 px, the
            // banner gets a top margin of 64 px and a bottom margin of 48 px, and the toolbar gets
            // a height of 48 px.
            val adCardMargin = resources.getDimensionPixelSize(R.dimen.space_regular)
            banner.root.postUpdateMargins(
                top = top + adCardMargin,
                bottom = top,
            )

            // The toolbar's height equals the top inset, reserving that strip above the content.
            secretToolbar.updateLayoutParams<ViewGroup.LayoutParams> {
                height = top
            }
        }
    }

    private companion object {
        /**
         * The tag under which the logout dialog is added to the fragment manager.
         */
        private const val LOGOUT_DLG_TAG = "logout_confirm_dlg"
    }
}
