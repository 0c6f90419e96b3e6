package learn.english.lango.domain.model

import learn.english.lango.huawei.R
import java.util.Locale

/**
 * The languages the app's texts can be shown in, each with its locale, its name and its flag. A
 * language is stored and sent as its locale's language code, such as "ru".
 */
enum class SystemLanguage(
    val locale: Locale,
    val titleRes: Int,
    val drawableResId: Int,
) {
    ENGLISH(Locale.ENGLISH, R.string.language_english, R.drawable.img_flag_english),
    RUSSIAN(Locale("ru"), R.string.language_russian, R.drawable.img_flag_russian),
    UKRAINIAN(Locale("uk"), R.string.language_ukrainian, R.drawable.img_flag_ukrainian),
    SPANISH(Locale("es"), R.string.language_spanish, R.drawable.img_flag_spanish),
    PORTUGUESE(Locale("pt"), R.string.language_portuguese, R.drawable.img_flag_portuguese),
    GERMAN(Locale.GERMAN, R.string.language_german, R.drawable.img_flag_german),
    FRENCH(Locale.FRENCH, R.string.language_french, R.drawable.img_flag_french),
    TURKISH(Locale("tr"), R.string.language_turkish, R.drawable.img_flag_turkish);

    companion object {
        /**
         * The language of a language code ("ru", "pt-BR", "uk_UA"); a code of no listed language
         * gives ENGLISH.
         */
        fun fromCode(code: String): SystemLanguage {
            val language = code.substringBefore('-').substringBefore('_')
            return values().find { it.locale.language.equals(language, ignoreCase = true) } ?: ENGLISH
        }

        /**
         * The languages a learner can pick as native: every one but ENGLISH, the language learnt.
         */
        fun all(): List<SystemLanguage> = values().filter { it != ENGLISH }
    }
}
