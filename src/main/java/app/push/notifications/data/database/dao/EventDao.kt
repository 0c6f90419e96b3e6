/*
 * Contract for writing notification events; EventDaoImpl supplies the transactional insert.
 */
package app.push.notifications.data.database.dao

import app.push.notifications.data.local.entity.EventEntity

interface EventDao {
    fun insert(event: EventEntity)
}
