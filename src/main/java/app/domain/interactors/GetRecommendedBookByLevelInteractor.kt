package app.domain.interactors

// The recommended book for a level is picked through the onboarding holder (see getRecommendedBookByLevel).
typealias GetRecommendedBookByLevelInteractor = OnboardingHolder
