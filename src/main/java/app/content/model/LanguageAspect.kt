/*
 * Lists the language aspects, pairing each with an icon drawable, a title string resource and an
 * analytics label. Both resource ids are plain Int values, so a new entry that swaps the drawable
 * and the title would still compile.
 */
package app.content.model

import learn.english.lango.huawei.R

enum class LanguageAspect(
        val drawableResId: Int,
        val titleRes: Int,
        val analyticsId: String
) {

    SPELLING(
            R.drawable.ic_spelling,
            R.string.lang_aspect_spelling,
            "spelling"
    ),

    VOCABULARY(
            R.drawable.ic_vocabulary,
            R.string.lang_aspect_vocabulary,
            "vocabulary"
    ),

    PRONUNCIATION(
            R.drawable.ic_pronunciation,
            R.string.lang_aspect_pronunciation,
            "pronunciation"
    ),

    PUNCTUATION(
            R.drawable.ic_punctuation,
            R.string.lang_aspect_punctuation,
            "punctuation"
    ),

    PHRASAL_VERBS(
            R.drawable.ic_phrasal_verbs,
            R.string.lang_aspect_phrasal_verbs,
            "phrasal verbs"
    )
}
