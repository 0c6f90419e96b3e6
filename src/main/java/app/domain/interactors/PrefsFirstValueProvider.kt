package app.domain.interactors

import app.data.prefs.UserPreferences

class PrefsFirstValueProvider(
    private val prefsDataSource: UserPreferences
) : s0.a.c.c.a<Any> {

    /**
     * The source is the system-language stream from the user preferences.
     */
    override operator fun invoke(): Any {
        return k0.l.a.f.b.b.a1(k0.l.a.f.b.b.X0(prefsDataSource.observeSystemLanguage()), 1)
    }
}
