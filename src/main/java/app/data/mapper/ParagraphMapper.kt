/*
 * Turns a stored system notification row into SystemNotificationData.
 */
package app.data.mapper

import app.content.model.SystemNotificationData
import app.data.entity.SystemNotificationDataEntity
import app.mapper.Mapper

class ParagraphMapper : Mapper<SystemNotificationDataEntity, SystemNotificationData> {
    override suspend fun map(from: SystemNotificationDataEntity): SystemNotificationData {
        // The arguments are positional, so id and then defaultShowTime must match
        // SystemNotificationData's parameter order.
        return SystemNotificationData(
            from.id, from.defaultShowTime
        )
    }
}
