package app.domain.interactors

import android.content.Context

// Receives the application context but keeps no state.
class AppInitializer(appContext: Context)
