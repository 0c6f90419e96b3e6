/*
 * Each call returns a fresh list of every LanguageAspect constant in declaration order.
 */
package app.domain.interactors

import app.content.model.LanguageAspect
import app.data.repository.ObRepository
import app.util.function.Supplier

class ObLanguageAspectsProvider(val obRepository: ObRepository) : Supplier<List<LanguageAspect>> {
  override fun invoke() = LanguageAspect.values().asList()
}
