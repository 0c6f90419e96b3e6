/*
 * Wraps a word-with-forms projection with a nullable position value.
 */
package learn.english.lango.data.view

import app.data.model.progress.WordWithWordFormsProjection

class WordWithFormsView(
        @JvmField val wordWithForms: WordWithWordFormsProjection,
        @JvmField val position: Int?
)
