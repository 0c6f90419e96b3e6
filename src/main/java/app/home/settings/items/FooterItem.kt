/*
 * Singleton settings entry with no data, so every reference shares one instance.
 */
package app.home.settings.items

object FooterItem : SettingsEntry
