/*
 * Reads the stored reader settings row into a ReaderConfig. It copies textSize and resolves the
 * speed id, which ChapterToEntityMapper writes, through PlaybackSpeed.fromId.
 */
package app.data.mapper

import app.content.model.PlaybackSpeed
import app.content.model.ReaderConfig
import app.data.entity.ReaderConfigEntity
import app.mapper.SyncMapper

class ChapterMapper : SyncMapper<ReaderConfigEntity, ReaderConfig> {
    override fun map(from: ReaderConfigEntity): ReaderConfig {
        return ReaderConfig(
            textSize = from.textSize,
            ttsSpeed = PlaybackSpeed.fromId(from.ttsSpeed)
        )
    }
}
