/*
 * Builds a new CourseEventChannelHolder with no constructor arguments and ignores both the Koin
 * scope and any parameters passed at resolution.
 */
package app.di

import app.data.repository.CourseEventChannelHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseEventChannelHolderFactory : Function2<Scope, ParametersHolder, CourseEventChannelHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseEventChannelHolder {
        return CourseEventChannelHolder()
    }
}
