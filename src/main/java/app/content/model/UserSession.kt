package app.content.model

/**
 * id stays null until assigned; only updatedAt can change after construction.
 */
data class UserSession(
        val id: Int? = null,
        val createdAt: q0.f.a.e,
        var updatedAt: q0.f.a.e
)
