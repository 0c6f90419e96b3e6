package app.data.repository

import kotlinx.coroutines.flow.MutableSharedFlow

class CourseEventChannelHolder {
    /**
     * With no replay, collectors miss earlier events; one extra slot buffers an event for a slow
     * collector.
     */
    val eventChannel = MutableSharedFlow<q0.f.a.b>(extraBufferCapacity = 1)
}
