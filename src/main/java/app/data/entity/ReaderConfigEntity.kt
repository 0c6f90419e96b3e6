/*
 * Room entity for reader_config, keyed by a caller-supplied id and holding textSize and ttsSpeed.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reader_config")
data class ReaderConfigEntity(
    @PrimaryKey
    @JvmField val id: Int,
    @JvmField val textSize: Int,
    @JvmField val ttsSpeed: Int,
)
