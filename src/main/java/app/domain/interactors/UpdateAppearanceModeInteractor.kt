package app.domain.interactors

/** The reader's dark-mode switch sets the appearance mode through the user's repository. */
typealias UpdateAppearanceModeInteractor = UserInteractor2
