/*
 * Fixed support rows, each carrying the string resource shown as its title in the settings list.
 */
package app.home.settings.items

import androidx.annotation.StringRes
import learn.english.lango.huawei.R

enum class SupportItem(@StringRes val titleRes: Int) : SettingsEntry {
    ContactUs(R.string.common_contact_us),
    TermsOfUse(R.string.common_terms_of_use),
    PrivacyPolicy(R.string.common_privacy_policy),
    SubscriptionTerms(R.string.common_subscription_terms),
    ;

    // The legal screen's short names for the same rows.
    companion object {
        /**
         * These are aliases of existing constants, so Contact == ContactUs is true and values()
         * still returns just the four entries above.
         */
        val Contact = ContactUs
        val Terms = TermsOfUse
        val Privacy = PrivacyPolicy
    }
}
