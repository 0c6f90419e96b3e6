/*
 * Turns a content-level stored translation paragraph row into a TranslationParagraph.
 */
package app.data.mapper

import app.content.model.TranslationParagraph
import app.data.entity.join.TranslationParagraphEntity
import app.mapper.Mapper

class ParagraphFromEntityMapper : Mapper<TranslationParagraphEntity, TranslationParagraph> {
    override suspend fun map(from: TranslationParagraphEntity): TranslationParagraph {
        // The row's contentId, which TranslationParagraphToEntityMapper sets, is dropped, leaving
        // only paragraphId and text.
        return TranslationParagraph(
            paragraphId = from.paragraphId,
            text = from.text
        )
    }
}
