package app.vocabulary.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import q0.f.a.d_2

/**
 * Keyed by date, so each date holds at most one position.
 */
@Entity
class DateEntry (
    @PrimaryKey(autoGenerate = false)
    val date: d_2,
    val position: Int
)
