package app.domain.interactors

class CourseCatalogProvider(
    private val coursesRepository: app.data.repository.CoursesRepository
) : s0.a.c.c.a<Any?> {
    /**
     * Runs on the caller's thread and returns the catalog untyped as Any?.
     */
    override fun invoke(): Any? = coursesRepository.databaseDataSource.getCourseCatalog()
}
