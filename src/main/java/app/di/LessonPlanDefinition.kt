package app.di

import app.domain.interactors.CourseCatalogProvider
import app.domain.interactors.CourseCountProvider
import app.domain.interactors.CoursesResetProvider
import app.domain.interactors.GetCourseByIdUpdatableInteractor2
import app.home.courses.MainCourseViewModel
import app.lesson.mapping.TelmeViaMapper

/**
 * Six lookups are passed by position and resolved by class alone, so reordering
 * MainCourseViewModel's constructor means reordering these calls. The definition parameters are
 * never read.
 */
object LessonPlanDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> MainCourseViewModel {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): MainCourseViewModel {
        return MainCourseViewModel(
            scope.a(TelmeViaMapper::class, null, null),
            scope.a(CourseCatalogProvider::class, null, null),
            scope.a(CourseCountProvider::class, null, null),
            scope.a(CoursesResetProvider::class, null, null),
            scope.a(s0.a.b.a::class, null, null),
            scope.a(GetCourseByIdUpdatableInteractor2::class, null, null)
        )
    }
}
