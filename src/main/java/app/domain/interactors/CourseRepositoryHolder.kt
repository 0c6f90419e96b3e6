/*
 * Open class holding a public courses repository for callers and subclasses.
 */
package app.domain.interactors

import app.data.repository.CoursesRepository

open class CourseRepositoryHolder(
    val coursesRepository: CoursesRepository
)
