package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.data.converter.IntListConverter
import app.data.converter.MapConverter
import java.util.HashMap

/**
 * A row of `tags`: the title per language as JSON, the tag type and the content types it applies to.
 */
@Entity(tableName = "tags")
class ContentTitleEntity(
    @JvmField @PrimaryKey val id: Int,
    @JvmField @TypeConverters(MapConverter::class) val title: HashMap<String, String>,
    @JvmField val type: Int,
    @TypeConverters(IntListConverter::class) @ColumnInfo(name = "applicable_content")
    @JvmField val applicableContent: List<Int>,
)
