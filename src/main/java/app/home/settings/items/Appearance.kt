/*
 * Settings list entry for appearance, carrying the current mode's title as an Int value.
 */
package app.home.settings.items

data class AppearanceItem(val currentModeTitleRes: Int) : SettingsEntry
