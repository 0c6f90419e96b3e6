package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Being a property of an object, module is computed once, when AppModule is first accessed, and
 * that same value is returned on every later access.
 */
object AppModule {

    // Registers each mapper below as a factory definition of this module (no qualifier).
    val module = module {

        factory(definition = ChartDataSourceFactory)
        factory(definition = SettingsFactory)
        factory(definition = TextDefinition)
        factory(definition = ResponseCacheFactory)
        factory(definition = DefaultSettingsDefinition)
        factory(definition = LocalStoreDefinition)
        factory(definition = ParagraphFromEntityMapperDefinition)
        factory(definition = EmptyDataSourceFactory)
        factory(definition = ReportDataSourceFactory)
        factory(definition = CacheFactory)
        factory(definition = AnalyticsDefinition)
        factory(definition = ExerciseToEntityMapperDefinition)
        factory(definition = LessonProgressToEntityMapperFactory)
        factory(definition = ExerciseWordToLessonItemMapperDefinition)
        factory(definition = ExercisePhraseToLessonItemMapperDefinition)
        factory(definition = DiskStoreDefinition)
        factory(definition = NetworkStoreDefinition)
        factory(definition = BaseContentCacheMapperDefinition)
        factory(definition = ChapterMapperDefinition)
        factory(definition = ContentFromApiMapperFactory)
        factory(definition = CourseProgressFromApiMapperDefinition)
        factory(definition = DefaultCacheDefinition)
        factory(definition = DefaultInstanceDefinition)
        factory(definition = ExerciseProgressFromApiMapperFactory)
        factory(definition = ExerciseProgressToApiMapperFactory)
        factory(definition = LessonProgressFromApiMapperFactory)
        factory(definition = ParserDefinition)
        factory(definition = ProfileFactory)
        factory(definition = SettingsFromApiMapperFactory)
        factory(definition = SignUpAnonymouslyDataToApiMapperDefinition)
        factory(definition = StoreConfigDefinition)
        factory(definition = WeekdayFromApiMapperDefinition)
        factory(definition = WeekdayToApiMapperDefinition)
        factory(definition = WordFromApiMapperFactory)
        // The mappers DatabaseDataSourceImpl takes (DataModuleDefinition):
        factory { app.data.mapper.LessonProgressFromEntityMapper(get()) }
        factory(definition = LocalDataSourceFactory)
        factory { app.data.mapper.WordFromEntityMapper2() }
        factory(definition = VocabularyRepositoryDefinition)
        factory(definition = ChapterFromEntityMapperFactory)
        factory { app.data.mapper.ChapterToEntityMapper2() }
        factory { app.data.mapper.ChapterTranslationParagraphToEntityMapper() }
        factory(definition = ContentFromEntityMapperFactory)
        factory(definition = ContentToDomainMapperDefinition)
        factory(definition = ContentToEntityMapperFactory)
        factory(definition = GeneratorFactory)
        factory { app.data.mapper.CourseProgressFromEntityMapper(get()) }
        factory(definition = CourseProgressToEntityMapperFactory)
        factory(definition = AuthTokenFactory)
        factory(definition = CompositeDataSourceFactory)
        factory(definition = ExerciseFromEntityMapperFactory)
        factory(definition = FileStoreDefinition)
        factory(definition = PrefsStoreDefinition)
        factory(definition = MapperDefinition)
        factory(definition = ExerciseMapperDefinition)
        factory(definition = LinkedDataSourceFactory)
        factory { app.data.mapper.ParagraphMapper() }
        factory { app.data.mapper.ParagraphToEntityMapper() }
        factory { app.data.mapper.PhraseItemToEntityMapper() }
        factory { app.data.mapper.PhraseToEntityMapper() }
        factory { app.data.mapper.ProfileFromEntityMapper() }
        factory(definition = ReadingSessionFactory)
        factory(definition = MemoryStoreDefinition)
        factory(definition = ReferenceFromEntityMapperFactory)
        factory(definition = StudyItemMapperFactory)
        factory(definition = WrapperDataSourceFactory)
        factory(definition = VocabularyWordItemFromEntityMapperFactory)
        factory(definition = WordFromEntityMapperFactory)
        factory(definition = WordItemToEntityMapperDefinition)
        factory { app.data.mapper.WordOfTheDayFromEntityMapper(get()) }
        factory(definition = SettingsDefinition)
        factory(definition = CacheStoreDefinition)
        factory(definition = BookmarkStoreDefinition)
        // The mappers NetworkDataSourceImpl takes (ExerciseProgressDefinition):
        factory { learn.english.lango.data.network.mapper.LessonFromApiMapper3(get()) }
        factory { learn.english.lango.data.network.mapper.ContentDetailsFromApiMapper() }
        factory { learn.english.lango.data.network.mapper.UserDataToApiMapper() }
        factory(definition = LessonFromApiMapperFactory)
        factory { app.data.colors.BackgroundColorCycler(androidContext().resources) }
        factory(definition = VocabularyItemFromApiMapperDefinition)
        factory(definition = WordItemMapperFactory)
        factory(definition = ClientFactory)
        factory(definition = ExerciseFromApiMapperFactory)
        factory(definition = SyncDefinition)
        factory { app.data.network.mapper.courses.SpeakingExerciseFromApiMapper() }
        factory(definition = SchedulerDefinition)
        factory(definition = NoOpDefinition)
        factory(definition = ReaderStateDefinition)
        factory(definition = ThemeDefinition)
        factory(definition = TranslateWordFromApiMapperFactory)
        factory(definition = LessonSummaryFromApiMapperFactory)
        factory(definition = NetworkInterceptorFactory)
        factory(definition = DownloadFactory)
        factory(definition = NotificationDefinition)
        factory(definition = ExercisePreviewFromApiMapperFactory)
        factory(definition = ItemFromApiMapperFactory)
        factory(definition = TelmeViaMapperFactory)

        // Mappers registered here as their classes come into the build (type: definition):
        // LessonFromApiMapper3: LessonFromApiMapper3Definition (no provider yet)
        // ProfileToEntityMapper: ReadingSessionFactory
        // ProfileFromEntityMapper: LanguageSettingsFactory (no provider yet)
        // StudyItemMapper: StudyItemMapperFactory
        // ReferenceFromEntityMapper: ReferenceFromEntityMapperFactory
        // ContentToEntityMapper: ContentToEntityMapperFactory
        // ContentFromEntityMapper: ContentFromEntityMapperFactory
        // ContentToDomainMapper: ContentToDomainMapperDefinition
        // LessonFromApiMapper: LessonFromApiMapperFactory
        // UserDataToApiMapper: NetworkCacheFactory (no provider yet)
        // WordFromEntityMapper2: QuizStateFactory (no provider yet)
        // WordToEntityMapper: CacheStoreDefinition
        // ReadingSessionMapper: MemoryStoreDefinition
        // UnusedMarkerB: NetworkDefinition
        // VocabularyWordItemFromEntityMapper: VocabularyWordItemFromEntityMapperFactory
        // WordOfTheDayToEntityMapper: SettingsDefinition
        // WordOfTheDayFromEntityMapper: ExerciseDefinition2
        // ContentWithTagsFromEntityMapper: GeneratorFactory
        // WordItemMapper: WordItemMapperFactory
        // PhraseItemMapper: ClientFactory
        // VocabularyItemFromApiMapper: VocabularyItemFromApiMapperDefinition
        // WordItemToEntityMapper: WordItemToEntityMapperDefinition
        // ChapterFromEntityMapper: ChapterFromEntityMapperFactory
        // ChapterToEntityMapper2: ChapterToEntityMapper2Definition (no provider yet)
        // ChapterTranslationParagraphToEntityMapper: LocalStorageFactory (no provider yet)
        // UnusedMarkerA: ThemeFactory (no provider yet)
        // ExerciseToDomainMapper: PrefsStoreDefinition
        // ExerciseMapper: FileStoreDefinition
        // LessonFromApiMapper2: LessonFromApiMapper2Definition (no provider yet)
        // ExerciseFromEntityMapper: ExerciseFromEntityMapperFactory
        // CourseToEntityMapper: AuthTokenFactory
        // LessonToEntityMapper: ExerciseMapperDefinition
        // LessonFromEntityMapper: MapperDefinition
        // CourseProgressToEntityMapper: CourseProgressToEntityMapperFactory
        // WordFromEntityMapper: WordFromEntityMapperFactory
        // LessonProgressFromEntityMapper: LessonProgressFromEntityMapperDefinition
        // CourseProgressFromEntityMapper: CourseProgressFromEntityMapperDefinition
        // CourseWithDataFromEntityMapper: CompositeDataSourceFactory
        // LessonWithDataFromEntityMapper: LinkedDataSourceFactory
        // SpeakingExerciseFromApiMapper: DiskCacheFactory (no provider yet)
        // PhrasePreviewFromApiMapper: SyncDefinition
        // SentenceBuilderFromApiMapper: SchedulerDefinition
        // AuditionFromApiMapper: NoOpDefinition
        // FillTheGapFromApiMapper: ReaderStateDefinition
        // TranslatePhraseFromApiMapper: ThemeDefinition
        // TranslateWordFromApiMapper: TranslateWordFromApiMapperFactory
        // LessonSummaryFromApiMapper: LessonSummaryFromApiMapperFactory
        // SentenceFromApiMapper: NetworkInterceptorFactory
        // SimpleFromApiMapper: DownloadFactory
        // PhraseFromApiMapper: NotificationDefinition
        // ExercisePreviewFromApiMapper: ExercisePreviewFromApiMapperFactory
        // ItemFromApiMapper: ItemFromApiMapperFactory
        // ExerciseFromApiMapper: ExerciseFromApiMapperFactory
        // TelmeViaUiMapper: ConfigFactory
        // TelmeViaMapper: TelmeViaMapperFactory
        // PhraseToEntityMapper: PhraseToEntityMapperFactory
        // PhraseItemToEntityMapper: PhraseItemToEntityMapperDefinition
        // PhraseFromEntityMapper: LocalDataSourceFactory
        // VocabularyPhraseFromEntityMapper: WrapperDataSourceFactory
        // ParagraphMapper: DatabaseFactory (no provider yet)
        // ParagraphToEntityMapper: OnboardingStateFactory (no provider yet)
        // WordWithFormsFromEntityMapper: VocabularyRepositoryDefinition
        // WordWithFormsAndStatusFromEntityMapper: BookmarkStoreDefinition
    }
}
