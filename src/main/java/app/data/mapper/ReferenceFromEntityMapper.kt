/*
 * Turns an optional stored timestamps row into a UserSession, passing null through.
 */
package app.data.mapper

import app.content.model.UserSession
import app.data.entity.TimestampsEntity
import app.mapper.Mapper

class ReferenceFromEntityMapper : Mapper<TimestampsEntity?, UserSession?> {
    override suspend fun map(from: TimestampsEntity?): UserSession? {
        return toDomain(from)
    }

    fun toDomain(entity: TimestampsEntity?): UserSession? {
        // A missing row means no session, so null in gives null out rather than an empty
        // UserSession.
        if (entity == null) return null

        return UserSession(
            id = entity.id,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
