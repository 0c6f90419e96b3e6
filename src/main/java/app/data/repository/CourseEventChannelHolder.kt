/*
 * Holds one shared flow of durations that buffers one extra value.
 */
package app.data.repository

import kotlinx.coroutines.flow.MutableSharedFlow
import org.threeten.bp.Duration

class CourseEventChannelHolder {
    val eventChannel = MutableSharedFlow<Duration>(extraBufferCapacity = 1)
}
