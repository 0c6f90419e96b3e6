package app.core

import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.Logger

/**
 * The app's log adapter: every entry is loggable; errors and asserts are written through
 * [errorFormatStrategy], all other priorities through [formatStrategy].
 */
class NoOpSuggestionListener(
    private val formatStrategy: FormatStrategy,
    private val errorFormatStrategy: FormatStrategy
) : LogAdapter {

    override fun isLoggable(priority: Int, tag: String?): Boolean = true

    override fun log(priority: Int, tag: String?, message: String) {
        val strategy = if (priority >= Logger.ERROR) errorFormatStrategy else formatStrategy
        strategy.log(priority, tag, message)
    }
}
