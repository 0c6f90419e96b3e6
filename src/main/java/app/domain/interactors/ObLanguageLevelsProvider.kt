/*
 * Each call returns a fresh list of every LanguageLevel constant in declaration order.
 */
package app.domain.interactors

import app.content.model.LanguageLevel
import app.data.repository.ObRepository
import app.util.function.Supplier

class ObLanguageLevelsProvider(val obRepository: ObRepository) : Supplier<List<LanguageLevel>> {
  override fun invoke() = LanguageLevel.values().toList()
}
