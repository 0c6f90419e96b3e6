/*
 * Koin definition that builds a TrainingRootViewModel on each call from two sources: a
 * TrainingType read from the definition parameters at index 0, and twelve dependencies fetched
 * from the scope by type. The private parameterAt helper takes the same arguments as the helper
 * call in DebugMenuDefinition, but it reads only the parameters, the class and the index and
 * passes them to Koin's elementAt. The scope, receiver and name arguments go unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.GetCurrentWeekDaysWithWordsTrainingsInteractor
import learn.english.lango.domain.model.TrainingType
import app.training.ui.TrainingRootViewModel

object TrainingScreenDefinition : (Scope, ParametersHolder) -> TrainingRootViewModel {

    /**
     * The caller must supply a TrainingType as the first definition parameter, for example through
     * parametersOf(type); a value of another type makes the as cast below throw
     * ClassCastException.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): TrainingRootViewModel {
        // first definition parameter
        val type = parameterAt(
            scope, "\$receiver", parameter,
            "<name for destructuring parameter 0>", TrainingType::class.java, 0
        ) as TrainingType
        // Each scope.get() takes its key from the matching constructor parameter's type, so every
        // one of those types needs a definition reachable from this scope, or building the view
        // model fails.
        return TrainingRootViewModel(
            trainingType = type,
            savedStateHandle = scope.get(),
            getVocabularyItemsForTraining = scope.get(),
            getCurrentWeekTrainingWeekdays = scope.get(),
            updateVocabularyItemsAfterTraining = scope.get(),
            updateDailyWordsTrainedBy = scope.get(),
            syncVocabulary = scope.get(),
            trainingWasCompleted = scope.get(),
            speechManager = scope.get(),
            vibratorManager = scope.get(),
            analyticsManager = scope.get(),
            timer = scope.get(),
            getTrainingHackStateUpdates = scope.get(),
        )
    }

    /** The definition's parameter at [index], as Koin's destructuring of the parameters takes it. */
    private fun parameterAt(
        scope: Scope, receiver: String, parameters: ParametersHolder,
        name: String, clazz: Class<*>, index: Int
    ): Any = parameters.elementAt(index, clazz.kotlin)
}
