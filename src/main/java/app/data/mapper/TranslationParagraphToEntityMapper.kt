/*
 * Builds the stored translation rows for one content item, stamping each paragraph with contentId.
 * ParagraphFromEntityMapper reads them back.
 */
package app.data.mapper

import app.content.model.TranslationParagraph
import app.data.entity.join.TranslationParagraphEntity

class TranslationParagraphToEntityMapper {
    suspend fun map(
        contentId: Int,
        translations: List<TranslationParagraph>
    ): List<TranslationParagraphEntity> {
        // This makes one row per paragraph in input order, so an empty list yields no rows.
        return translations.map { paragraph ->
            TranslationParagraphEntity(
                contentId = contentId,
                paragraphId = paragraph.paragraphId,
                text = paragraph.text,
            )
        }
    }
}
