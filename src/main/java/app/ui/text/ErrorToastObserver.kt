/*
 * Shows a toast for each error the observer receives, after optionally printing its stack trace
 * and giving the custom handler the first chance to consume it.
 */
package app.ui.text

import android.content.Context
import androidx.lifecycle.Observer
import app.util.toast
import learn.english.lango.data.network.exception.RetrofitException
import learn.english.lango.data.network.result.ApiResult
import learn.english.lango.huawei.R
import learn.english.lango.utils.exceptions.AppException

class ErrorToastObserver<T>(
    private val showStackTrace: Boolean,
    private val customHandler: ((Throwable) -> Boolean)?,
    private val context: Context
) : Observer<T> {

    override fun onChanged(throwable: T) {
        // Values must be Throwable; any other type fails this cast with ClassCastException.
        val error = throwable as Throwable
        if (showStackTrace) {
            error.printStackTrace()
        }
        if (customHandler != null && customHandler.invoke(error)) {
            return
        }
        when (error) {
            is RetrofitException -> {
                // An Idle result type is reported as a lost connection; other Retrofit failures
                // get the generic message.
                if (error.exceptionType == ApiResult.Idle) {
                    context.toast(R.string.err_no_connection)
                } else {
                    context.toast(R.string.err_default)
                }
            }
            is AppException -> { context.toast(error.stringResId) }
            else -> { context.toast(R.string.err_default) }
        }
    }

}
