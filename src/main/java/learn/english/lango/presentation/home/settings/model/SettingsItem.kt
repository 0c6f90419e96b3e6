package learn.english.lango.presentation.home.settings.model

import app.home.settings.items.SettingsEntry

// The settings screen's name for a row of the settings list.
typealias SettingsItem = SettingsEntry

// An option of a profile field on the edit screen.
typealias UserFieldOption = app.home.settings.items.SelectableOption
