/*
 * Writes SystemNotificationData as its stored row, field for field, and ParagraphMapper reads the
 * same two fields back.
 */
package app.data.mapper

import app.content.model.SystemNotificationData
import app.data.entity.SystemNotificationDataEntity
import app.mapper.Mapper

class ParagraphToEntityMapper : Mapper<SystemNotificationData, SystemNotificationDataEntity> {
    override suspend fun map(from: SystemNotificationData): SystemNotificationDataEntity {
        // Named arguments keep this correct even if the entity's parameter order changes.
        return SystemNotificationDataEntity(
            id = from.id,
            defaultShowTime = from.defaultShowTime
        )
    }
}
