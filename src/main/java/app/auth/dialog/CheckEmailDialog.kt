/*
 * Shows a confirmation dialog that tells the user to check their email. The address is read from
 * the fragment arguments and formatted into the description. The dialog logs a load event each
 * time its view is created. It offers only a "got it" button, because the positive label is null.
 * On confirm it posts an empty "check_email_key" fragment result and then dismisses.
 */
package app.auth.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsManager
import app.util.toHtml
import d.a.a.b.ui.ConfirmationDialogFragment
import learn.english.lango.huawei.R
import org.koin.android.ext.android.inject

class CheckEmailDialog : ConfirmationDialogFragment() {

    // analytics
    private val analytics by inject<AnalyticsManager>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("check_email_load")
    }

    override val title: CharSequence
        get() {
            val desc = getString(R.string.check_your_email_title)
            return desc
        }

    override val description: CharSequence
        get() {
            // requireArguments throws if the dialog was created without arguments, so callers must
            // pass a bundle, ideally holding the address under "email_key". If that key is
            // missing, getString returns null and null is what gets formatted into the text.
            val desc = getString(R.string.check_your_email_description, requireArguments().getString("email_key"))
            return desc.toHtml()
        }

    override val positiveButtonText: CharSequence?
        get() = null

    override val negativeButtonText: CharSequence
        get() {
            val desc = getString(R.string.common_got_it)
            return desc
        }

    override fun onConfirm() {
        setFragmentResult("check_email_key", bundleOf())
        dismiss()
    }
}
