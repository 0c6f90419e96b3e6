package app.home.settings.items

/**
 * Settings list entry that makes a gap between groups of items.
 * Singleton entry with no data, so all spacers compare equal.
 */
object SpacerItem : SettingsEntry
