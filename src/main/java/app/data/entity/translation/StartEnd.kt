/*
 * Holds integer start and end as public fields; no check relates the two.
 */
package app.data.entity.translation

class StartEnd (
    @JvmField val start: Int,
    @JvmField val end: Int
)
