package app.content.model

import learn.english.lango.domain.model.Word

/**
 * Shows dictionary word and all its forms.
 */
data class WordWithForms(
    val word: Word,
    val wordForms: Set<WordForm>
)
