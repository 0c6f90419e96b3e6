/*
 * Turns a chapter's stored translation paragraph row into a TranslationParagraph.
 */
package app.data.mapper

import app.content.model.TranslationParagraph
import app.data.entity.join.ChapterTranslationParagraphEntity
import app.mapper.Mapper

class ChapterParagraphMapper : Mapper<ChapterTranslationParagraphEntity, TranslationParagraph> {
    override suspend fun map(from: ChapterTranslationParagraphEntity): TranslationParagraph {
        // Only paragraphId and text are kept, so the result no longer says which chapter the row
        // belonged to.
        return TranslationParagraph(
            paragraphId = from.paragraphId,
            text = from.text
        )
    }
}
