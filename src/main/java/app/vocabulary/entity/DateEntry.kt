/*
 * Room table keyed by LocalDate, so each date holds at most one position.
 */
package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate

@Entity
class DateEntry (
    @PrimaryKey(autoGenerate = false)
    @JvmField val date: LocalDate,
    @JvmField val position: Int
)
