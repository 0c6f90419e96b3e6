package app.home.settings.items

/**
 * Singleton entry with no data, so all spacers compare equal.
 */
object SpacerItem : SettingsEntry
