package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reader_config")
data class ReaderConfigEntity(
    @PrimaryKey
    val id: Int,
    val textSize: Int,
    val ttsSpeed: Int,
)
