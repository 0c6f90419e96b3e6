package app.domain.interactors

class CourseCatalogProvider(
    val coursesRepository: app.data.repository.CoursesRepository
) : app.util.function.Supplier<Any?> {
    /**
     * Runs on the caller's thread and returns whether the in-development notify button was pressed.
     */
    override fun invoke(): Any? = coursesRepository.prefsDataSource.isInDevCourseNotifyBtnPressed()
}
