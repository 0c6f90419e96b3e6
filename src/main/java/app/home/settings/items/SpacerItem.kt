package app.home.settings.items

/**
 * Settings list entry that makes a gap between groups of items.
 */
object SpacerItem : SettingsEntry
