package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import api.model.ChapterApiModel
import app.content.model.Chapter

class BaseContentCacheMapper : Mapper<ChapterApiModel, Chapter> {

    override suspend
    /**
     * isDownloaded is always false here, whatever the API model holds.
     */
    fun map(from: ChapterApiModel): Chapter = Chapter(
        id = from.id,
        title = from.title ?: hashMapOf(),
        progress = from.progress,
        isDownloaded = false,
        isPaid = from.isPaid
    )
}
