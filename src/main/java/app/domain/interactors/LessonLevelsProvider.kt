package app.domain.interactors

import app.content.model.Motivation
import app.data.repository.ObRepository
import app.util.function.Supplier

class LessonLevelsProvider(
    val obRepository: ObRepository
) : Supplier<List<Motivation>> {

    /**
     * Returns every Motivation in declaration order, as a new list on each call.
     */
    override fun invoke(): List<Motivation> {
        val lessonLevels = Motivation.values().toList()
        return lessonLevels
    }
}
