/*
 * Koin definition composing VocabularyItemFromApiMapper from WordItemMapper and PhraseItemMapper,
 * resolved in that order; both need definitions in a loaded module, or creation throws.
 */
package app.di

import mapper.PhraseItemMapper
import mapper.VocabularyItemFromApiMapper
import mapper.WordItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VocabularyItemFromApiMapperDefinition : Function2<Scope, ParametersHolder, VocabularyItemFromApiMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VocabularyItemFromApiMapper = VocabularyItemFromApiMapper(
            p1.get<WordItemMapper>(),
            p1.get<PhraseItemMapper>())
}
