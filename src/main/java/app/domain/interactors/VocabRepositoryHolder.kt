/*
 * Holds an ObRepository reference and defines no behaviour of its own.
 */
package app.domain.interactors

import app.data.repository.ObRepository

class VocabRepositoryHolder(
    val obRepository: ObRepository
)
