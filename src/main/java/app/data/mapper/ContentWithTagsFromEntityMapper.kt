package app.data.mapper

import app.content.model.Chapter
import app.data.model.progress.ChapterWithSection
import app.mapper.Mapper

class ContentWithTagsFromEntityMapper : Mapper<ChapterWithSection, Chapter> {
    override suspend fun map(from: ChapterWithSection): Chapter {
        val content = from.chapter
        // isDownloaded is true only when section exists and both its title and subtitle are
        // non-blank. A null section or title gives false.
        return Chapter(
            chapterId = content.contentId,
            title = content.title,
            progress = content.progress,
            isDownloaded = from.section?.title?.isNullOrBlank()?.not() == true && from.section.subtitle.isNullOrBlank().not(),
            isPaid = content.isPaid
        )
    }
}
