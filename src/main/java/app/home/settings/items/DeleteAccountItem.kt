/*
 * Data-less singleton settings entry, so every reference is the same instance.
 */
package app.home.settings.items

object DeleteAccountItem : SettingsEntry
