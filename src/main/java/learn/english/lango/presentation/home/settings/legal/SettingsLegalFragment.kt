/*
 * Shows the legal and support options of settings as a list that the view model supplies through
 * LiveData. onViewCreated sets up the toolbar, the observers and the list, and each row tap goes
 * to handleSettingsItemClick. A tap opens a confirmation dialog for account deletion, asks the
 * view model for contact details, or opens a web page in a custom tab. The view model answers
 * through events. Deletion starts MainActivity, contact opens an email app or a fallback dialog,
 * and loading toggles a progress overlay.
 */
package learn.english.lango.presentation.home.settings.legal

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.ListToolbarBinding
import app.content.model.User
import learn.english.lango.huawei.R
import settings.NoEmailClientDialogFragment
import app.settings.adapter.SettingsAdapter
import app.home.settings.items.DeleteAccountItem
import learn.english.lango.presentation.home.settings.model.SettingsItem
import app.home.settings.items.SupportItem
import learn.english.lango.presentation.main.MainActivity
import app.ui.fragment.SlideTransitionFragment
import app.settings.legal.SettingsLegalViewModel
import app.util.canResolve
import app.util.createEmailIntent
import app.util.dpToPx
import app.util.openCustomTab
import app.util.updateMargins
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

internal class SettingsLegalFragment : SlideTransitionFragment(R.layout.fragment_settings_edit) {

    private val binding by viewBinding(ListToolbarBinding::bind)

    private val viewModel: SettingsLegalViewModel by viewModel()

    /**
     * The adapter is built with the fragment, not the view, so it outlives each view. Every row
     * tap is routed to handleSettingsItemClick.
     */
    private val optionsAdapter = SettingsAdapter(::handleSettingsItemClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the delegate once into a local for the rest of setup.
        val binding = this.binding

        // topDivider is nullable in the binding, so the safe call skips it when the inflated
        // layout has no such view.
        binding.topDivider?.isVisible = true
        binding.tvTitle.setText(R.string.settings_legal)
        binding.ivArrowBack.setOnClickListener { findNavController().navigateUp() }
        // Each emitted list replaces the adapter contents through submitList.
        viewModel.legalSettings.observe(viewLifecycleOwner, optionsAdapter::submitList)
        viewModel.userDeletedEvent.observe(viewLifecycleOwner, ::onUserDeletedEvent)
        viewModel.contactUsEvent.observe(viewLifecycleOwner, ::onContactUsEvent)
        viewModel.loading.observe(viewLifecycleOwner, ::showProgress)

        binding.rvOptions.run {
            layoutManager = LinearLayoutManager(this@SettingsLegalFragment.context)
            adapter = optionsAdapter
        }
        binding.rvOptions.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        (binding.rvOptions.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter lets the old RecyclerView be released while the
        // fragment keeps living without a view.
        binding.rvOptions.adapter = null
        super.onDestroyView()
    }

    /**
     * Adds fixed offsets to the incoming insets. At density 2, a top inset of 48 px gives a title
     * margin of 48 + 16 = 64 px.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.tvTitle.updateMargins(top = top + 8.dpToPx)
        binding.rvOptions.updatePadding(bottom = bottom + 12.dpToPx)
    }

    private fun handleSettingsItemClick(item: SettingsItem) {
        when (item) {
            is DeleteAccountItem -> {
                // Title and delete label are uppercased with the device locale. Only the positive
                // button calls deleteUser, and cancel just dismisses the dialog.
                MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.dlg_delete_title).uppercase(Locale.getDefault()))
                    .setMessage(R.string.dlg_delete_desc).setCancelable(true).setPositiveButton(getString(R.string.dlg_btn_delete).uppercase(Locale.getDefault())
                    ) { _, _ -> viewModel.deleteUser() }.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }.create().show()
            }

            is SupportItem -> when (item) {
                // The result does not come back here. It arrives through contactUsEvent and is
                // handled in onContactUsEvent.
                SupportItem.Contact -> viewModel.run { runCoroutine { onContactUsClicked() } }

                SupportItem.Terms -> requireContext().openCustomTab("http://app.example/terms-of-use-app.html")
                SupportItem.Privacy -> requireContext().openCustomTab("http://app.example/privacy-policy-app.html")
                SupportItem.SubscriptionTerms -> requireContext().openCustomTab("http://app.example/subscription-terms-android.html")
                else -> Unit
            }
            else -> Unit
        }
    }

    /**
     * The Unit payload carries nothing. Any emission starts MainActivity again.
     */
    private fun onUserDeletedEvent(event: Unit) {
        startActivity(MainActivity.createIntent(requireContext()))
    }

    private fun onContactUsEvent(user: User) {
        val emailIntent = createEmailIntent(user.id, "support@app.example")
        // Checking for a handler first avoids ActivityNotFoundException when no email app is
        // installed.
        if (emailIntent.canResolve(requireContext())) {
            startActivity(emailIntent)
        } else {
            // The fallback dialog gets the support address in its arguments and is shown in the
            // child fragment manager under the tag no_email_dialog.
            NoEmailClientDialogFragment().apply {
                arguments = bundleOf("key_support_email" to "support@app.example")
            }.show(childFragmentManager, "no_email_dialog")
        }
    }

    private fun showProgress(active: Boolean) {
        binding.viewProgress.isVisible = active
    }
}
