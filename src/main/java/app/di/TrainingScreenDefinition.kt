package app.di

import learn.english.lango.utils2.AnalyticsTracker
import learn.english.lango.utils2.FlowTimer
import app.domain.interactors.GetCurrentWeekDaysWithWordsTrainingsInteractor
import app.domain.interactors.SyncVocabularyInteractor
import app.domain.interactors.UpdateDailyWordsTrainedByInteractor
import app.domain.interactors.UpdateVocabularyItemsAfterTrainingInteractor
import app.domain.interactors.UserFlagProvider
import learn.english.lango.domain.interactors.VocabularyInteractor
import app.domain.interactors.WordsTrainingCompletedInteractor
import learn.english.lango.domain.model.TrainingType
import app.training.ui.TrainingRootViewModel
import learn.english.lango.utils.SpeechManager

/**
 * Builds TrainingRootViewModel from one caller-supplied value plus twelve dependencies, each
 * requested by class.
 */
object TrainingScreenDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> TrainingRootViewModel {

    /**
     * The TrainingType comes only from parameter 0, so each caller chooses the training type. A
     * value that is not a TrainingType makes the cast throw.
     */
    override fun invoke(scope: q0.c.c.m.a, parameter: q0.c.c.j.a): TrainingRootViewModel {
        // first definition parameter
        val type = k0.d.b.a.a.e0(
            scope, "\$receiver", parameter,
            "<name for destructuring parameter 0>", TrainingType::class.java, 0
        ) as TrainingType
        // Some argument names differ from their keys. vocabularyRepository receives the
        // VocabularyInteractor object, and getCurrentWeeklyStatInteractor receives
        // GetCurrentWeekDaysWithWordsTrainingsInteractor.
        return TrainingRootViewModel(
            trainingType = type,
            activityLifecycle = scope.a(i0.p.n0_2::class, null, null) as i0.p.n0_2,
            vocabularyRepository = scope.a(VocabularyInteractor::class, null, null) as VocabularyInteractor,
            getCurrentWeeklyStatInteractor = scope.a(GetCurrentWeekDaysWithWordsTrainingsInteractor::class, null, null) as GetCurrentWeekDaysWithWordsTrainingsInteractor,
            updateVocabularyItemsInteractor = scope.a(UpdateVocabularyItemsAfterTrainingInteractor::class, null, null) as UpdateVocabularyItemsAfterTrainingInteractor,
            updateDailyWordsTrainedByInteractor = scope.a(UpdateDailyWordsTrainedByInteractor::class, null, null) as UpdateDailyWordsTrainedByInteractor,
            syncVocabularyInteractor = scope.a(SyncVocabularyInteractor::class, null, null) as SyncVocabularyInteractor,
            wordsTrainingCompletedInteractor = scope.a(WordsTrainingCompletedInteractor::class, null, null) as WordsTrainingCompletedInteractor,
            speechManager = scope.a(SpeechManager::class, null, null) as SpeechManager,
            analyticsTracker = scope.a(AnalyticsTracker::class, null, null) as AnalyticsTracker,
            analyticsManager = scope.a(s0.a.b.a::class, null, null) as s0.a.b.a,
            flowTimer = scope.a(FlowTimer::class, null, null) as FlowTimer,
            userFlagProvider = scope.a(UserFlagProvider::class, null, null) as UserFlagProvider,
        )
    }
}
