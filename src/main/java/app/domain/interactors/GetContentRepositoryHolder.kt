/*
 * Plain holder that exposes a ContentRepository as a public property.
 */
package app.domain.interactors

import app.data.repository.ContentRepository

class GetContentRepositoryHolder constructor(val contentRepository: ContentRepository)
