/*
 * Room DAO giving ReaderConfigEntity the insert and update operations inherited from BaseDao.
 */
package app.data.dao

import androidx.room.Dao
import app.data.entity.ReaderConfigEntity

@Dao
abstract class HistoryDao : BaseDao<ReaderConfigEntity>()
