package app.data.mapper

import app.content.model.Chapter
import app.data.model.progress.ChapterWithSection
import app.mapper.Mapper

class ContentWithTagsFromEntityMapper : Mapper<ChapterWithSection, Chapter> {
    override suspend fun map(from: ChapterWithSection): Chapter {
        val content = from.chapter
        // isDownloaded is true only when the chapter's files row exists and both its epub and
        // words files are non-blank. A missing row or file gives false.
        return Chapter(
            id = content.id,
            title = content.title,
            progress = content.progress,
            isDownloaded = from.section?.epubFile?.isNullOrBlank()?.not() == true && from.section.lastWordsJsonFile.isNullOrBlank().not(),
            isPaid = content.isPaid
        )
    }
}
