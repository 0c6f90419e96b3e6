package app.domain.interactors

import app.data.repository.CoursesRepository

/**
 * Declares no members; coursesRepository is reachable only inside this class.
 */
class CoursesRepositoryHolder2(private val coursesRepository: CoursesRepository) {
}
