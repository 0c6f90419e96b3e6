/*
 * Supplies every TargetLevel constant as a new list in enum declaration order.
 */
package app.domain.interactors

import app.data.repository.ObRepository
import app.util.function.Supplier
import learn.english.lango.domain.model.onboarding.TargetLevel

class TargetLevelsAction(
    val obRepository: ObRepository,
) : Supplier<List<TargetLevel>> {

    override fun invoke(): List<TargetLevel> = TargetLevel.values().toList()
}
