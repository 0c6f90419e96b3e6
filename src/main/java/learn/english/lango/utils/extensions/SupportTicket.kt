package learn.english.lango.utils.extensions

import android.content.Intent
import android.net.Uri

/**
 * An email to support; the user id (when known) goes in the body so support can find the account.
 */
fun createSubmitTicketIntent(userId: Int?, supportEmail: String): Intent =
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
        putExtra(Intent.EXTRA_TEXT, "User id: ${userId ?: ""}")
    }
