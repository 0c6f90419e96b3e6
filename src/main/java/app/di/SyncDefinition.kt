package app.di

import app.data.network.mapper.courses.PhrasePreviewFromApiMapper
import app.data.network.mapper.courses.SpeakingExerciseFromApiMapper

object SyncDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> PhrasePreviewFromApiMapper {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): PhrasePreviewFromApiMapper {
        // SpeakingExerciseFromApiMapper must be obtainable by class, or construction fails at the
        // cast.
        return PhrasePreviewFromApiMapper(
            speakingExerciseFromApiMapper = scope.a(SpeakingExerciseFromApiMapper::class, null, null) as SpeakingExerciseFromApiMapper
        )
    }
}
