package app.domain.interactors

import app.content.model.MotivationType
import app.data.repository.ObRepository
import app.util.function.Supplier

class LessonLevelsProvider(
    val obRepository: ObRepository
) : Supplier<List<MotivationType>> {

    /**
     * Returns every MotivationType in declaration order, as a new list on each call.
     */
    override fun invoke(): List<MotivationType> {
        val lessonLevels = MotivationType.values().toList()
        return lessonLevels
    }
}
