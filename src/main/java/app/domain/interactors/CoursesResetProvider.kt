package app.domain.interactors

import app.data.repository.CoursesRepository
import app.util.function.Supplier

class CoursesResetProvider(private val coursesRepository: CoursesRepository) : Supplier<Unit> {
  val repository: CoursesRepository get() = coursesRepository

  override fun invoke() {
    // Records that the in-development "notify me" button was pressed, on the calling thread.
    coursesRepository.prefsDataSource.markNotified()
  }
}
