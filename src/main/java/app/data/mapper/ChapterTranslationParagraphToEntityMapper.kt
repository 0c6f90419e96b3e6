/*
 * Builds one stored translation row for each TranslationParagraph of a chapter, stamping each row
 * with the given chapterId. ChapterParagraphMapper reads paragraphId and text back.
 */
package app.data.mapper

import app.content.model.TranslationParagraph
import app.data.entity.join.ChapterTranslationParagraphEntity

class ChapterTranslationParagraphToEntityMapper {

    suspend fun map(
        chapterId: Int,
        translations: List<TranslationParagraph>
    ): List<ChapterTranslationParagraphEntity> {
        // Rows keep the input order and count, so an empty list gives no rows.
        return translations.map { translation ->
            ChapterTranslationParagraphEntity(
                chapterId = chapterId,
                paragraphId = translation.paragraphId,
                text = translation.text,
            )
        }
    }
}
