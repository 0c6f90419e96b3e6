package app.di

import app.data.mapper.WordFormFromEntityMapper
import app.data.mapper.WordFromEntityMapper2
import app.data.mapper.WordWithFormsFromEntityMapper

/**
 * Combines the word mapper and the word-form mapper, in that order, both taken from the scope.
 */
object VocabularyRepositoryDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> WordWithFormsFromEntityMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): WordWithFormsFromEntityMapper {
        return WordWithFormsFromEntityMapper(
            scope.a(WordFromEntityMapper2::class, null, null),
            scope.a(WordFormFromEntityMapper::class, null, null)
        )
    }
}
