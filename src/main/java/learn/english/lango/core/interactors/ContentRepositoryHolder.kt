package learn.english.lango.core.interactors

/** The reworked book details' name for the holder of the content repository that Koin gives. */
typealias ContentRepositoryHolder = app.domain.interactors.ContentRepositoryHolder3
