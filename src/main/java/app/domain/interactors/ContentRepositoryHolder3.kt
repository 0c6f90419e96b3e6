/*
 * Holds a ContentRepository in a public read-only property and adds no behavior of its own.
 */
package app.domain.interactors

import app.data.repository.ContentRepository

class ContentRepositoryHolder3(val contentRepository: ContentRepository)
