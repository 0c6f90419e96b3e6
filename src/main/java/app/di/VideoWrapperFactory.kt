/*
 * Creates a VideoWrapper around the Android context registered with Koin, which must have been
 * supplied at Koin startup or resolution throws.
 */
package app.di

import learn.english.lango.utils.video.VideoWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoWrapperFactory : (Scope, ParametersHolder) -> VideoWrapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        VideoWrapper(context = scope.androidContext())
}
