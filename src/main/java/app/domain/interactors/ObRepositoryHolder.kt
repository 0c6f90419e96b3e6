/*
 * Takes an ObRepository as a constructor parameter but keeps no property for it.
 */
package app.domain.interactors

import app.data.repository.ObRepository

class ObRepositoryHolder(
    obRepository: ObRepository
)
