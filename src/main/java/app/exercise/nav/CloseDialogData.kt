package app.exercise.nav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Defines the content of the close dialog for a specific screen.
 *
 * @property titleResId The string resource ID for the dialog's title.
 * @property subtitleResId The string resource ID for the dialog's subtitle or description.
 * @property imageResId The drawable resource ID for the image in the dialog.
 * @property continueBtnTextResId The string resource ID for the "Continue" button's text.
 */
data class CloseDialogData(
    val titleResId: Int,
    val subtitleResId: Int,
    @StringRes val continueBtnTextResId: Int,
    @DrawableRes val imageResId: Int
)
