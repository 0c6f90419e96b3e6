/*
 * Pairs a translation paragraph with its displayed text; SelectedParagraph aliases the same type.
 */
package d.a.a.a.n.reader

import app.content.model.TranslationParagraph

data class SelectedParagraphWrapper(
    val paragraph: TranslationParagraph,
    val paragraphText: String
)

typealias SelectedParagraph = SelectedParagraphWrapper
