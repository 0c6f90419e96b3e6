package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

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
object TrainingScreenDefinition : (Scope, ParametersHolder) -> TrainingRootViewModel {

    /**
     * The TrainingType comes only from parameter 0, so each caller chooses the training type. A
     * value that is not a TrainingType makes the cast throw.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): TrainingRootViewModel {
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
            activityLifecycle = scope.get(),
            vocabularyRepository = scope.get(),
            getCurrentWeeklyStatInteractor = scope.get(),
            updateVocabularyItemsInteractor = scope.get(),
            updateDailyWordsTrainedByInteractor = scope.get(),
            syncVocabularyInteractor = scope.get(),
            wordsTrainingCompletedInteractor = scope.get(),
            speechManager = scope.get(),
            analyticsTracker = scope.get(),
            analyticsManager = scope.get(),
            flowTimer = scope.get(),
            userFlagProvider = scope.get(),
        )
    }
}
