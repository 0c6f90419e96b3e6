package app.util

import android.content.Intent
import android.net.Uri

/**
 * A mail to the given address, its subject naming the user's id so that support can find the account.
 */
fun createEmailIntent(userId: Int, email: String): Intent =
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        .putExtra(Intent.EXTRA_SUBJECT, "Support request (user $userId)")
