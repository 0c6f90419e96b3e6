package learn.english.lango.utils2

import android.content.Context
import androidx.navigation.NavDirections
import app.content.model.Content
import app.content.model.ContentType
import app.content.model.ContentVersion
import app.core.GlobalActionOpenInappPayment
import app.core.GlobalToBookDetails
import app.core.GlobalToBookDetails2
import app.core.GlobalToReader
import app.util.languageCode
import app.util.translation
import learn.english.lango.domain.model.ReaderContentParams
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.payments.model.InAppPaymentType

/**
 * Where a library card leads: a book to its details screen (the reworked one for
 * [ContentVersion.NEW]), an article or quotes straight to the reader, or to the paywall when paid.
 */
fun Content.toDirections(context: Context, libraryType: ContentVersion): NavDirections =
    when (type) {
        ContentType.Book ->
            if (libraryType == ContentVersion.NEW) GlobalToBookDetails2(id) else GlobalToBookDetails(id)
        // A paid one opens the paywall for its kind, as a paid chapter or lesson does.
        ContentType.Article, ContentType.Quotes -> if (isPaid) GlobalActionOpenInappPayment(
            if (type == ContentType.Article) InAppPaymentTrigger.ARTICLE else InAppPaymentTrigger.QUOTE, InAppPaymentType.NOT_DEFINED
        ) else GlobalToReader(
            ReaderContentParams.ArticleParams(id, language, title.translation(context.languageCode()), type)
        )
    }
