package app.home.settings.items

/**
 * Separator row before the legal entry; the adapter shows it as a plain divider.
 */
object SignOutItem : SettingsEntry
