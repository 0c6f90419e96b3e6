package app.domain.interactors

import app.content.model.LanguageLevel
import app.data.repository.ObRepository
import app.util.function.Supplier

/**
 * The language levels the onboarding offers, as LessonLevelsProvider gives the motivations.
 */
class ObEnumWValuesProvider(
    val obRepository: ObRepository
) : Supplier<List<LanguageLevel>> {

    override fun invoke(): List<LanguageLevel> = LanguageLevel.values().toList()
}
