/*
 * Sealed interface, so a when over settings entries can be exhaustive.
 */
package app.home.settings.items

sealed interface SettingsEntry
