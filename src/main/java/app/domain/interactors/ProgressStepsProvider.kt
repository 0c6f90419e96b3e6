package app.domain.interactors

import app.data.repository.ObRepository
import app.util.function.Supplier

class ProgressStepsProvider(
    private val obRepository: ObRepository,
) : Supplier<List<q0.f.a.b>> {

    /**
     * Builds a fresh list of twelve values on every call.
     */
    override fun invoke(): List<q0.f.a.b> {
        // Steps of 5, 10, ..., 60
        return (1L..12L).map {
            q0.f.a.b.h(it * 5)
        }
    }

}
