package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.data.converter.IntListConverter
import app.data.converter.MapConverter
import java.util.HashMap

@Entity(
    tableName = "content_title",
    indices = [Index(value = ["entity_id"], unique = true),]
)
class ContentTitleEntity(
    @PrimaryKey @ColumnInfo(name = "entity_id") val id: Int,
    @TypeConverters(MapConverter::class) val title: HashMap<String, String>,
    val rank: Int,
    @TypeConverters(IntListConverter::class) @ColumnInfo(name = "applicable_content")
    val applicableContent: List<Int>,
)
