package app.domain.interactors

import app.data.prefs.UserPreferences
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import learn.english.lango.domain.model.SystemLanguage

class PrefsFirstValueProvider(
    private val prefsDataSource: UserPreferences
) : Supplier<Flow<SystemLanguage>> {

    /**
     * The source is the system-language stream from the user preferences; the first distinct
     * value is skipped, so only later language changes are emitted.
     */
    override operator fun invoke(): Flow<SystemLanguage> {
        return prefsDataSource.getCurrentSystemLanguageUpdates().distinctUntilChanged().drop(1)
    }
}
