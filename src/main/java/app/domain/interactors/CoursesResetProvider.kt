package app.domain.interactors

import app.data.repository.CoursesRepository
import app.util.function.Supplier

class CoursesResetProvider(private val coursesRepository: CoursesRepository) : Supplier<Unit> {
  override fun invoke() {
    // Resets progress on the calling thread, with no dispatcher switch.
    coursesRepository.progressDataSource.resetProgress()
  }
}
