package learn.english.lango.utils2

import android.content.Context
import androidx.navigation.NavDirections
import app.content.model.Content
import app.content.model.ContentVersion

/** Where a content item leads from a list (see [toDirections]). */
object ContentNavigator {
    fun navigateToContent(content: Content, context: Context, version: ContentVersion): NavDirections =
        content.toDirections(context, version)
}
