/*
 * Writes a ReaderConfig as the stored reader settings row, saving the playback speed as its id.
 */
package app.data.mapper

import app.content.model.ReaderConfig
import app.data.entity.ReaderConfigEntity
import app.mapper.SyncMapper

class ChapterToEntityMapper : SyncMapper<ReaderConfig, ReaderConfigEntity> {
    override fun map(from: ReaderConfig): ReaderConfigEntity {
        // id is fixed at 1, so every save writes the same single row.
        return ReaderConfigEntity(
            id = 1,
            textSize = from.textSize,
            ttsSpeed = from.ttsSpeed.id
        )
    }
}
