package app.domain.interactors

/** The holder through which the book details read the book's last read chapter. */
typealias BookContentRepositoryHolder = ContentRepositoryHolder3
