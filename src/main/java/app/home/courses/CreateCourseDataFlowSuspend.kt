/*
 * Hands a caught throwable to the view model's handleError with its viewModelScope context, then
 * emits null to the given flow collector.
 */
package app.home.courses

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import learn.english.lango.presentation.home.courses.MainCourseViewModel

internal suspend fun <T> createCourseDataFlowSuspend(
    res: MainCourseViewModel,
    collector: FlowCollector<T?>,
    it: Throwable
) {
    res.handleError(res.viewModelScope.coroutineContext, it)
    collector.emit(null)
}
