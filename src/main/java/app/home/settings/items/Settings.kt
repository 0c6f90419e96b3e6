/*
 * Groups the user with the vibration and appearance preferences as one immutable value.
 */
package app.home.settings.items

import app.content.model.User
import learn.english.lango.domain.model.AppearanceMode

data class Settings(
    val user: User,
    val isVibrationEnabled: Boolean,
    val appearanceMode: AppearanceMode,
)
