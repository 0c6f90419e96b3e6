package app.home.settings.items

/**
 * currentModeTitleRes is the sole property, so equality compares only it.
 */
data class Appearance(val currentModeTitleRes: Int) : SettingsEntry
