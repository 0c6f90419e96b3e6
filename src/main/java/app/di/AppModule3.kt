/*
 * Collects the view-model definitions into one Koin module. Each definition object is a function
 * of Scope and ParametersHolder, so it pulls its dependencies from the scope and any values the
 * screen passes from the parameters.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models, each built by its definition object in this package on every request
 * of a view-model owner. A view model is registered here as its class comes into the build.
 */
object AppModule3 {

    /**
     * Built once, when AppModule3 is first touched; the list holds only definitions, and no view
     * model is created until a screen asks for one. A definition that reads parameters must be
     * requested with them in its order: BillingViewModelDefinition takes a screen name, a set of
     * product ids and a nullable trigger, in that order, and fails if fewer are passed.
     */
    val module = module {
        viewModel(definition = DialogPresenterFactory)
        viewModel(definition = NameInputViewModelFactory)
        viewModel(definition = TimeViewModelFactory)
        viewModel(definition = MainViewModelDefinition)
        viewModel(definition = GdprViewModelDefinition)
        viewModel(definition = ReaderDependenciesFactory)
        viewModel(definition = ReaderDefinition)
        viewModel(definition = BillingViewModelDefinition)
        viewModel(definition = InAppPaymentPresenterFactory)
        viewModel(definition = AuthEntryPointFactory)
        viewModel(definition = SyncSourceFactory)
        viewModel(definition = ViewModelFactoryDefinition)
        viewModel(definition = ActivityViewModelFactory)
        viewModel(definition = SettingsLegalViewModelDefinition)
        viewModel(definition = ReaderViewModelDefinition)
        viewModel(definition = LessonPlanDefinition)
        viewModel(definition = LessonCourseFactory)
        viewModel(definition = LessonSessionFactory)
        viewModel(definition = StreakDefinition2)
        viewModel(definition = PageViewDefinition)
        viewModel(definition = TrainingSessionDefinition)
        viewModel(definition = TrainingScreenDefinition)
        viewModel(definition = SettingsEditViewModelDefinition)
        viewModel(definition = LibraryViewModelFactory)
        viewModel(definition = LibraryViewModelV2Factory)
        viewModel(definition = LibraryCategoryDefinition)
        viewModel(definition = BookDetailsViewModelFactory)
        viewModel(definition = MainViewModelFactory)
        viewModel(definition = ProgressScreenDefinition)
        viewModel(definition = StatsDefinition)
        viewModel(definition = ObTagsArticlesViewModelDefinition)
        viewModel(definition = ContentFactory)
        viewModel(definition = SignInViewModelDefinition)
        viewModel(definition = ForgotPasswordViewModelFactory)
        // Takes no parameters: NativeLanguageViewModelDefinition fills all five constructor
        // arguments from the scope.
        viewModel(definition = NativeLanguageViewModelDefinition)
        viewModel(definition = SubscriptionViewModelDefinition)
        viewModel(definition = WeekdaysViewModelFactory)
        viewModel(definition = ReaderContentUseCaseDefinition)
        viewModel(definition = ReviewSessionDefinition)
        viewModel(definition = SelectionViewModelFactory)
        viewModel(definition = ScreenViewModelDefinition)
        viewModel(definition = ObScreenPresenterFactory)
        viewModel(definition = ScreenViewModelFactory)
    }
}
