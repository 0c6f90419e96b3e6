/*
 * Lists what opened a payment screen. analyticsName lowercases the constant, so BOOK becomes
 * "book".
 */
package learn.english.lango.presentation.payments.model

import java.util.Locale

enum class InAppPaymentTrigger {

    LESSON, CHALLENGE, ARTICLE, QUOTE, BOOK;

    val analyticsName: String
        get() = name.lowercase(Locale.ROOT)
}
