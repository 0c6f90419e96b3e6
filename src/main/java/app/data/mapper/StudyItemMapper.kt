/*
 * Copies a UserSession's id and its created and updated timestamps into a TimestampsEntity, one
 * field each, with nothing derived.
 */
package app.data.mapper

import app.content.model.UserSession
import app.data.entity.TimestampsEntity
import app.mapper.Mapper

class StudyItemMapper : Mapper<UserSession, TimestampsEntity> {
    override suspend fun map(userSession: UserSession): TimestampsEntity {
        return TimestampsEntity(
            id = userSession.id,
            createdAt = userSession.createdAt,
            updatedAt = userSession.updatedAt,
        )
    }
}
