package app.home.settings.items

// The field editors by the names the settings edit screen imports.
typealias LanguageField = EditableUserField.LanguageField
typealias MotivationField = EditableUserField.MotivationField
typealias LanguageLevelField = EditableUserField.LanguageLevelField
typealias LessonDurationField = EditableUserField.LessonDurationField
typealias WeekdaysField = EditableUserField.WeekdaysField
typealias TagsField = EditableUserField.TagsField
