package app.util

import android.content.Context

/**
 * Titles from the server come as one text per language code ("en", "de", ...). The course language
 * is English, so English is the fallback when the user's language has no text.
 */
const val DEFAULT_LANGUAGE = "en"

/**
 * The text for [languageCode]; without one, the English text; without that, any text there is, or
 * "" for an empty map.
 */
fun Map<String, String>.translation(languageCode: String): String =
    this[languageCode]?.takeIf { it.isNotBlank() } ?: defaultTranslation()

fun Map<String, String>.defaultTranslation(): String =
    this[DEFAULT_LANGUAGE]?.takeIf { it.isNotBlank() } ?: values.firstOrNull { it.isNotBlank() }.orEmpty()

fun getTagTitle(title: Map<String, String>, languageCode: String): String = title.translation(languageCode)

fun Map<String, String>.localizedText(context: Context): String = translation(context.languageCode())

fun Context.localize(text: Map<String, String>): String = text.translation(languageCode())

fun Map<String, String>.localized(languageCode: String): String = translation(languageCode)

/** The text in the given language code (the value of [languageCode]). */
fun Map<String, String>.localizedText(languageCode: String): String = translation(languageCode)


/** The text in the course language (English) of a word given by language code. */
fun Map<String, String>.targetText(): String = this[DEFAULT_LANGUAGE].orEmpty()
