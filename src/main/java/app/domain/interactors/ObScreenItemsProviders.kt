package app.domain.interactors

/** The names the language aspects and favourite selection view models give their item providers. */
typealias ObEnumCValuesProvider = ObLanguageAspectsProvider

typealias GetFavoriteItemsToSelectByScreen = VocabRepositoryHolder
