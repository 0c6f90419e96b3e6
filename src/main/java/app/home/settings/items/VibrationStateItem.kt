package app.home.settings.items

/**
 * Properties:
 * - [isEnabled] defines whether vibration is enabled or not.
 */
data class VibrationStateItem(val isEnabled: Boolean) : SettingsEntry
