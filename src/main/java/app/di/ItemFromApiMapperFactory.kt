/*
 * A Koin definition that creates an ItemFromApiMapper through its empty constructor and ignores
 * the scope and the parameter holder.
 */
package app.di

import app.data.network.mapper.courses.ItemFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemFromApiMapperFactory : Function2<Scope, ParametersHolder, ItemFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ItemFromApiMapper {
        return ItemFromApiMapper()
    }
}
