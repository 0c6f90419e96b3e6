/*
 * A Koin definition that creates StorageDataSourceImpl from the Android context registered with
 * Koin; androidContext() throws if Koin was started without one.
 */
package app.di

import app.data.storage.StorageDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StorageDataSourceFactory : Function2<Scope, ParametersHolder, StorageDataSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StorageDataSourceImpl {
        return StorageDataSourceImpl(p1.androidContext())
    }
}
