package app.di

import learn.english.lango.data.network.mapper.WordFromApiMapper
import org.koin.core.scope.Scope

/**
 * WordFromApiMapper has no dependencies; definition parameters are ignored.
 */
object WordFromApiMapperFactory : (Scope, q0.c.c.j.a) -> WordFromApiMapper {
	override fun invoke(scope: Scope, parametersHolder: q0.c.c.j.a): WordFromApiMapper {
		return WordFromApiMapper(
		)
	}

}
