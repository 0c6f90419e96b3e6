package app.di

import app.data.mapper.ProfileToEntityMapper
import app.data.mapper.ProfileFromEntityMapper
import app.data.mapper.ReferenceFromEntityMapper
import app.data.mapper.ContentToEntityMapper
import app.data.mapper.ContentFromEntityMapper
import app.data.mapper.ContentToDomainMapper
import app.data.mapper.WordFromEntityMapper2
import app.data.mapper.WordToEntityMapper
import app.data.mapper.ReadingSessionMapper
import app.data.mapper.ChapterToEntityMapper
import app.data.mapper.ChapterMapper
import app.data.mapper.VocabularyWordItemFromEntityMapper
import app.data.mapper.WordOfTheDayToEntityMapper
import app.data.mapper.WordOfTheDayFromEntityMapper
import app.data.mapper.ContentWithTagsFromEntityMapper
import app.data.mapper.WordItemToEntityMapper
import app.data.mapper.ChapterFromEntityMapper
import app.data.mapper.ChapterToEntityMapper2
import app.data.mapper.ParagraphFromEntityMapper
import app.data.mapper.TranslationParagraphToEntityMapper
import app.data.mapper.ChapterParagraphMapper
import app.data.mapper.ChapterTranslationParagraphToEntityMapper
import app.data.mapper.ExerciseToDomainMapper
import app.data.mapper.ExerciseMapper
import app.data.mapper.ExerciseFromEntityMapper
import app.data.mapper.CourseToEntityMapper
import app.data.mapper.LessonSectionFromEntityMapper
import app.data.mapper.LessonSectionToEntityMapper
import app.data.mapper.LessonToEntityMapper
import app.data.mapper.LessonFromEntityMapper
import app.data.mapper.ExerciseToEntityMapper
import app.data.mapper.LessonProgressToEntityMapper
import app.data.mapper.CourseProgressToEntityMapper
import app.data.mapper.WordFromEntityMapper
import app.data.mapper.LessonProgressFromEntityMapper
import app.data.mapper.CourseProgressFromEntityMapper
import app.data.mapper.CourseWithDataFromEntityMapper
import app.data.mapper.LessonWithDataFromEntityMapper
import app.data.mapper.PhraseToEntityMapper
import app.data.mapper.PhraseItemToEntityMapper
import app.data.mapper.PhraseFromEntityMapper
import app.data.mapper.VocabularyPhraseFromEntityMapper
import app.data.mapper.ParagraphMapper
import app.data.mapper.ParagraphToEntityMapper
import app.data.mapper.WordFormFromEntityMapper
import app.data.mapper.WordFormToEntityMapper
import app.data.mapper.WordWithFormsFromEntityMapper
import app.data.mapper.WordWithFormsAndStatusFromEntityMapper
import app.data.mapper.StudyItemMapper
import learn.english.lango.data.network.mapper.ScreensFromApiMapper
import learn.english.lango.data.network.mapper.ScreensToApiMapper
import learn.english.lango.data.network.mapper.LessonFromApiMapper3
import learn.english.lango.data.network.mapper.LessonToApiMapper
import learn.english.lango.data.network.mapper.PurchaseToApiMapper
import learn.english.lango.data.network.mapper.SignUpAnonymouslyDataToApiMapper
import learn.english.lango.data.network.mapper.ProfileToApiMapper
import learn.english.lango.data.network.mapper.SettingsFromApiMapper
import learn.english.lango.data.network.mapper.WeekdayFromApiMapper
import learn.english.lango.data.network.mapper.WeekdayToApiMapper
import learn.english.lango.data.network.mapper.ContentFromApiMapper
import learn.english.lango.data.network.mapper.BaseContentCacheMapper
import learn.english.lango.data.network.mapper.LessonFromApiMapper
import learn.english.lango.data.network.mapper.UserDataToApiMapper
import learn.english.lango.data.network.mapper.WordFromApiMapper
import learn.english.lango.data.network.mapper.WordOfTheDayFromApiMapper
import learn.english.lango.data.network.mapper.UserProgressFromApiMapper
import learn.english.lango.data.network.mapper.LessonFromApiMapper2
import learn.english.lango.data.network.mapper.LessonSectionFromApiMapper
import learn.english.lango.data.network.mapper.ExerciseProgressFromApiMapper
import learn.english.lango.data.network.mapper.LessonProgressFromApiMapper
import learn.english.lango.data.network.mapper.CourseProgressFromApiMapper
import learn.english.lango.data.network.mapper.ExerciseProgressToApiMapper
import mapper.VocabularyItemToApiMapper
import mapper.WordItemMapper
import mapper.PhraseItemMapper
import mapper.VocabularyItemFromApiMapper
import app.data.network.mapper.courses.AuditionFromApiMapper
import app.data.network.mapper.courses.ExerciseFromApiMapper
import app.data.network.mapper.courses.SpeakingExerciseFromApiMapper
import app.data.network.mapper.courses.FillTheGapFromApiMapper
import app.data.network.mapper.courses.LessonSummaryFromApiMapper
import app.data.network.mapper.courses.ItemFromApiMapper
import app.data.network.mapper.courses.PhrasePreviewFromApiMapper
import app.data.network.mapper.courses.SentenceBuilderFromApiMapper
import app.data.network.mapper.courses.PhraseFromApiMapper
import app.data.network.mapper.courses.ExercisePreviewFromApiMapper
import app.data.network.mapper.courses.SimpleFromApiMapper
import app.data.network.mapper.courses.TranslatePhraseFromApiMapper
import app.data.network.mapper.courses.TranslateWordFromApiMapper
import app.data.network.mapper.courses.SentenceFromApiMapper
import telmevia.mapper.TelmeViaUiMapper
import app.lesson.mapping.TelmeViaMapper
import courses.summary.mapper.ExercisePhraseToLessonItemMapper
import courses.summary.mapper.ExerciseWordToLessonItemMapper
import d.a.a.a.n.placeholder.UnusedMarkerA
import d.a.a.a.n.placeholder.UnusedMarkerB
import base.utils.SelectionMapper

/**
 * Being a property of an object, module is computed once, when AppModule is first accessed, and
 * that same value is returned on every later access.
 */
object AppModule {

    // Registers each class below as a factory definition of this module.
    val module = k0.l.a.f.b.b.m3(false, false, {

        // kind and factory are read once and shared by every definition below, so changing either
        // one changes all of the registrations together.
        val kind = n0.n.j.a_4
        val factory = q0.c.c.f.c.Factory

        // Each block reads only its own locals plus the shared kind and factory, so blocks can be
        // reordered, added or removed without touching the others. The options take the lambda's
        // receiver through this, so a block only works inside this lambda.
        val screensFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        // The qualifier is made by a fresh call in every block rather than by one shared value, in
        // the same way as the options.
        val screensFromApiMapperQualifier = b()
        val screensFromApiMapperProvider = ChartDataSourceFactory
        // Only the class literal and the provider differ from block to block. The shared kind and
        // factory, the two nulls and the trailing 128 are passed unchanged everywhere, so a new
        // block should copy them as they stand.
        val screensFromApiMapperDefinition =
            q0.c.c.f.a(screensFromApiMapperQualifier, ScreensFromApiMapper::class, null, screensFromApiMapperProvider, factory, kind, screensFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), screensFromApiMapperDefinition)

        val screensToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val screensToApiMapperQualifier = b()
        val screensToApiMapperProvider = SettingsFactory
        val screensToApiMapperDefinition =
            q0.c.c.f.a(screensToApiMapperQualifier, ScreensToApiMapper::class, null, screensToApiMapperProvider, factory, kind, screensToApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), screensToApiMapperDefinition)

        // LessonFromApiMapper3 is a separate class from LessonFromApiMapper and
        // LessonFromApiMapper2. Each of the three has its own definition keyed by its own class
        // literal, so removing one block leaves the other two in place.
        val lessonFromApiMapper3Options = q0.c.c.i.a.d(this, false, false, 2)
        val lessonFromApiMapper3Qualifier = b()
        val lessonFromApiMapper3Provider = LessonFromApiMapper3Definition
        val lessonFromApiMapper3Definition =
            q0.c.c.f.a(lessonFromApiMapper3Qualifier, LessonFromApiMapper3::class, null, lessonFromApiMapper3Provider, factory, kind, lessonFromApiMapper3Options, null, 128)
        k0.l.a.f.b.b.C(a(), lessonFromApiMapper3Definition)

        val lessonToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonToApiMapperQualifier = b()
        val lessonToApiMapperProvider = ChapterMapperDefinition
        val lessonToApiMapperDefinition =
            q0.c.c.f.a(lessonToApiMapperQualifier, LessonToApiMapper::class, null, lessonToApiMapperProvider, factory, kind, lessonToApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonToApiMapperDefinition)

        val profileToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val profileToEntityMapperQualifier = b()
        val profileToEntityMapperProvider = ReadingSessionFactory
        val profileToEntityMapperDefinition =
            q0.c.c.f.a(profileToEntityMapperQualifier, ProfileToEntityMapper::class, null, profileToEntityMapperProvider, factory, kind, profileToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), profileToEntityMapperDefinition)

        val profileFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val profileFromEntityMapperQualifier = b()
        val profileFromEntityMapperProvider = LanguageSettingsFactory
        val profileFromEntityMapperDefinition =
            q0.c.c.f.a(profileFromEntityMapperQualifier, ProfileFromEntityMapper::class, null, profileFromEntityMapperProvider, factory, kind, profileFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), profileFromEntityMapperDefinition)

        val purchaseToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val purchaseToApiMapperQualifier = b()
        val purchaseToApiMapperProvider = StoreConfigDefinition
        val purchaseToApiMapperDefinition =
            q0.c.c.f.a(purchaseToApiMapperQualifier, PurchaseToApiMapper::class, null, purchaseToApiMapperProvider, factory, kind, purchaseToApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), purchaseToApiMapperDefinition)

        val signUpAnonymouslyDataToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val signUpAnonymouslyDataToApiMapperQualifier = b()
        val signUpAnonymouslyDataToApiMapperProvider = SignUpAnonymouslyDataToApiMapperDefinition
        // This is the same call with the same argument order as the single-line blocks, only
        // wrapped because of the longer names.
        val signUpAnonymouslyDataToApiMapperDefinition =
            q0.c.c.f.a(
                signUpAnonymouslyDataToApiMapperQualifier,
                SignUpAnonymouslyDataToApiMapper::class,
                null,
                signUpAnonymouslyDataToApiMapperProvider,
                factory,
                kind,
                signUpAnonymouslyDataToApiMapperOptions,
                null,
                128
            )
        k0.l.a.f.b.b.C(a(), signUpAnonymouslyDataToApiMapperDefinition)

        val profileToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val profileToApiMapperQualifier = b()
        val profileToApiMapperProvider = TextDefinition
        val profileToApiMapperDefinition =
            q0.c.c.f.a(profileToApiMapperQualifier, ProfileToApiMapper::class, null, profileToApiMapperProvider, factory, kind, profileToApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), profileToApiMapperDefinition)

        val studyItemMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val studyItemMapperQualifier = b()
        val studyItemMapperProvider = StudyItemMapperDefinition
        val studyItemMapperDefinition =
            q0.c.c.f.a(studyItemMapperQualifier, StudyItemMapper::class, null, studyItemMapperProvider, factory, kind, studyItemMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), studyItemMapperDefinition)


        val referenceFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val referenceFromEntityMapperQualifier = b()
        val referenceFromEntityMapperProvider = ReferenceFromEntityMapperDefinition
        val referenceFromEntityMapperDefinition =
            q0.c.c.f.a(referenceFromEntityMapperQualifier, ReferenceFromEntityMapper::class, null, referenceFromEntityMapperProvider, factory, kind, referenceFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), referenceFromEntityMapperDefinition)

        val selectionMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val selectionMapperQualifier = b()
        val selectionMapperProvider = ResponseCacheFactory
        val selectionMapperDefinition =
            q0.c.c.f.a(selectionMapperQualifier, SelectionMapper::class, null, selectionMapperProvider, factory, kind, selectionMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), selectionMapperDefinition)

        val weekdayFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val weekdayFromApiMapperQualifier = b()
        val weekdayFromApiMapperProvider = WeekdayFromApiMapperDefinition
        val weekdayFromApiMapperDefinition =
            q0.c.c.f.a(weekdayFromApiMapperQualifier, WeekdayFromApiMapper::class, null, weekdayFromApiMapperProvider, factory, kind, weekdayFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), weekdayFromApiMapperDefinition)

        val weekdayToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val weekdayToApiMapperQualifier = b()
        val weekdayToApiMapperProvider = WeekdayToApiMapperDefinition
        val weekdayToApiMapperDefinition =
            q0.c.c.f.a(weekdayToApiMapperQualifier, WeekdayToApiMapper::class, null, weekdayToApiMapperProvider, factory, kind, weekdayToApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), weekdayToApiMapperDefinition)

        val contentFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val contentFromApiMapperQualifier = b()
        val contentFromApiMapperProvider = ContentFromApiMapperDefinition
        val contentFromApiMapperDefinition =
            q0.c.c.f.a(contentFromApiMapperQualifier, ContentFromApiMapper::class, null, contentFromApiMapperProvider, factory, kind, contentFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), contentFromApiMapperDefinition)

        val contentToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val contentToEntityMapperQualifier = b()
        val contentToEntityMapperProvider = ContentToEntityMapperDefinition
        val contentToEntityMapperDefinition =
            q0.c.c.f.a(contentToEntityMapperQualifier, ContentToEntityMapper::class, null, contentToEntityMapperProvider, factory, kind, contentToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), contentToEntityMapperDefinition)

        val contentFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val contentFromEntityMapperQualifier = b()
        val contentFromEntityMapperProvider = ContentFromEntityMapperDefinition
        val contentFromEntityMapperDefinition =
            q0.c.c.f.a(contentFromEntityMapperQualifier, ContentFromEntityMapper::class, null, contentFromEntityMapperProvider, factory, kind, contentFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), contentFromEntityMapperDefinition)

        val baseContentCacheMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val baseContentCacheMapperQualifier = b()
        val baseContentCacheMapperProvider = BaseContentCacheMapperDefinition
        val baseContentCacheMapperDefinition =
            q0.c.c.f.a(baseContentCacheMapperQualifier, BaseContentCacheMapper::class, null, baseContentCacheMapperProvider, factory, kind, baseContentCacheMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), baseContentCacheMapperDefinition)

        val contentToDomainMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val contentToDomainMapperQualifier = b()
        val contentToDomainMapperProvider = ContentToDomainMapperDefinition
        val contentToDomainMapperDefinition =
            q0.c.c.f.a(contentToDomainMapperQualifier, ContentToDomainMapper::class, null, contentToDomainMapperProvider, factory, kind, contentToDomainMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), contentToDomainMapperDefinition)

        val lessonFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonFromApiMapperQualifier = b()
        val lessonFromApiMapperProvider = ChartBuilderFactory
        val lessonFromApiMapperDefinition =
            q0.c.c.f.a(lessonFromApiMapperQualifier, LessonFromApiMapper::class, null, lessonFromApiMapperProvider, factory, kind, lessonFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonFromApiMapperDefinition)

        val userDataToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val userDataToApiMapperQualifier = b()
        val userDataToApiMapperProvider = NetworkCacheFactory
        val userDataToApiMapperDefinition =
            q0.c.c.f.a(userDataToApiMapperQualifier, UserDataToApiMapper::class, null, userDataToApiMapperProvider, factory, kind, userDataToApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), userDataToApiMapperDefinition)

        // WordFromEntityMapper2 and WordFromEntityMapper are distinct classes, and each is
        // registered by its own block.
        val wordFromEntityMapper2Options = q0.c.c.i.a.d(this, false, false, 2)
        val wordFromEntityMapper2Qualifier = b()
        val wordFromEntityMapper2Provider = QuizStateFactory
        val wordFromEntityMapper2Definition =
            q0.c.c.f.a(wordFromEntityMapper2Qualifier, WordFromEntityMapper2::class, null, wordFromEntityMapper2Provider, factory, kind, wordFromEntityMapper2Options, null, 128)
        k0.l.a.f.b.b.C(a(), wordFromEntityMapper2Definition)

        val wordToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordToEntityMapperQualifier = b()
        val wordToEntityMapperProvider = CacheStoreDefinition
        val wordToEntityMapperDefinition =
            q0.c.c.f.a(wordToEntityMapperQualifier, WordToEntityMapper::class, null, wordToEntityMapperProvider, factory, kind, wordToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), wordToEntityMapperDefinition)

        val readingSessionMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val readingSessionMapperQualifier = b()
        val readingSessionMapperProvider = MemoryStoreDefinition
        val readingSessionMapperDefinition =
            q0.c.c.f.a(readingSessionMapperQualifier, ReadingSessionMapper::class, null, readingSessionMapperProvider, factory, kind, readingSessionMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), readingSessionMapperDefinition)

        // ChapterToEntityMapper and ChapterToEntityMapper2 are distinct classes, and each is
        // registered by its own block.
        val chapterToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val chapterToEntityMapperQualifier = b()
        val chapterToEntityMapperProvider = DefaultSettingsDefinition
        val chapterToEntityMapperDefinition =
            q0.c.c.f.a(chapterToEntityMapperQualifier, ChapterToEntityMapper::class, null, chapterToEntityMapperProvider, factory, kind, chapterToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), chapterToEntityMapperDefinition)

        val chapterMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val chapterMapperQualifier = b()
        val chapterMapperProvider = LocalStoreDefinition
        val chapterMapperDefinition =
            q0.c.c.f.a(chapterMapperQualifier, ChapterMapper::class, null, chapterMapperProvider, factory, kind, chapterMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), chapterMapperDefinition)


        val unusedMarkerBOptions = q0.c.c.i.a.d(this, false, false, 2)
        val unusedMarkerBQualifier = b()
        val unusedMarkerBProvider = NetworkDefinition
        val unusedMarkerBDefinition =
            q0.c.c.f.a(unusedMarkerBQualifier, UnusedMarkerB::class, null, unusedMarkerBProvider, factory, kind, unusedMarkerBOptions, null, 128)
        k0.l.a.f.b.b.C(a(), unusedMarkerBDefinition)

        val vocabularyWordItemFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val vocabularyWordItemFromEntityMapperQualifier = b()
        val vocabularyWordItemFromEntityMapperProvider = VocabularyWordItemFromEntityMapperDefinition
        val vocabularyWordItemFromEntityMapperDefinition =
            q0.c.c.f.a(
                vocabularyWordItemFromEntityMapperQualifier,
                VocabularyWordItemFromEntityMapper::class,
                null,
                vocabularyWordItemFromEntityMapperProvider,
                factory,
                kind,
                vocabularyWordItemFromEntityMapperOptions,
                null,
                128
            )
        k0.l.a.f.b.b.C(a(), vocabularyWordItemFromEntityMapperDefinition)

        val wordFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordFromApiMapperQualifier = b()
        val wordFromApiMapperProvider = WordFromApiMapperDefinition
        val wordFromApiMapperDefinition =
            q0.c.c.f.a(wordFromApiMapperQualifier, WordFromApiMapper::class, null, wordFromApiMapperProvider, factory, kind, wordFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), wordFromApiMapperDefinition)

        val wordOfTheDayFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordOfTheDayFromApiMapperQualifier = b()
        val wordOfTheDayFromApiMapperProvider = ProfileFactory
        val wordOfTheDayFromApiMapperDefinition =
            q0.c.c.f.a(wordOfTheDayFromApiMapperQualifier, WordOfTheDayFromApiMapper::class, null, wordOfTheDayFromApiMapperProvider, factory, kind, wordOfTheDayFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), wordOfTheDayFromApiMapperDefinition)

        val wordOfTheDayToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordOfTheDayToEntityMapperQualifier = b()
        val wordOfTheDayToEntityMapperProvider = SettingsDefinition
        val wordOfTheDayToEntityMapperDefinition =
            q0.c.c.f.a(wordOfTheDayToEntityMapperQualifier, WordOfTheDayToEntityMapper::class, null, wordOfTheDayToEntityMapperProvider, factory, kind, wordOfTheDayToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), wordOfTheDayToEntityMapperDefinition)

        val wordOfTheDayFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordOfTheDayFromEntityMapperQualifier = b()
        val wordOfTheDayFromEntityMapperProvider = ExerciseDefinition2
        val wordOfTheDayFromEntityMapperDefinition =
            q0.c.c.f.a(
                wordOfTheDayFromEntityMapperQualifier,
                WordOfTheDayFromEntityMapper::class,
                null,
                wordOfTheDayFromEntityMapperProvider,
                factory,
                kind,
                wordOfTheDayFromEntityMapperOptions,
                null,
                128
            )
        k0.l.a.f.b.b.C(a(), wordOfTheDayFromEntityMapperDefinition)


        val vocabularyItemToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val vocabularyItemToApiMapperQualifier = b()
        val vocabularyItemToApiMapperProvider = DefaultInstanceDefinition
        val vocabularyItemToApiMapperDefinition =
            q0.c.c.f.a(vocabularyItemToApiMapperQualifier, VocabularyItemToApiMapper::class, null, vocabularyItemToApiMapperProvider, factory, kind, vocabularyItemToApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), vocabularyItemToApiMapperDefinition)

        val contentWithTagsFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val contentWithTagsFromEntityMapperQualifier = b()
        val contentWithTagsFromEntityMapperProvider = GeneratorFactory
        val contentWithTagsFromEntityMapperDefinition =
            q0.c.c.f.a(
                contentWithTagsFromEntityMapperQualifier,
                ContentWithTagsFromEntityMapper::class,
                null,
                contentWithTagsFromEntityMapperProvider,
                factory,
                kind,
                contentWithTagsFromEntityMapperOptions,
                null,
                128
            )
        k0.l.a.f.b.b.C(a(), contentWithTagsFromEntityMapperDefinition)

        val wordItemMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordItemMapperQualifier = b()
        val wordItemMapperProvider = WordItemMapperDefinition
        val wordItemMapperDefinition =
            q0.c.c.f.a(wordItemMapperQualifier, WordItemMapper::class, null, wordItemMapperProvider, factory, kind, wordItemMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), wordItemMapperDefinition)

        val phraseItemMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val phraseItemMapperQualifier = b()
        val phraseItemMapperProvider = ClientFactory
        val phraseItemMapperDefinition =
            q0.c.c.f.a(phraseItemMapperQualifier, PhraseItemMapper::class, null, phraseItemMapperProvider, factory, kind, phraseItemMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), phraseItemMapperDefinition)

        val vocabularyItemFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val vocabularyItemFromApiMapperQualifier = b()
        val vocabularyItemFromApiMapperProvider = VocabularyItemFromApiMapperDefinition
        val vocabularyItemFromApiMapperDefinition =
            q0.c.c.f.a(vocabularyItemFromApiMapperQualifier, VocabularyItemFromApiMapper::class, null, vocabularyItemFromApiMapperProvider, factory, kind, vocabularyItemFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), vocabularyItemFromApiMapperDefinition)

        val wordItemToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordItemToEntityMapperQualifier = b()
        val wordItemToEntityMapperProvider = WordItemToEntityMapperDefinition
        val wordItemToEntityMapperDefinition =
            q0.c.c.f.a(wordItemToEntityMapperQualifier, WordItemToEntityMapper::class, null, wordItemToEntityMapperProvider, factory, kind, wordItemToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), wordItemToEntityMapperDefinition)

        val settingsFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val settingsFromApiMapperQualifier = b()
        val settingsFromApiMapperProvider = SettingsFromApiMapperDefinition
        val settingsFromApiMapperDefinition =
            q0.c.c.f.a(settingsFromApiMapperQualifier, SettingsFromApiMapper::class, null, settingsFromApiMapperProvider, factory, kind, settingsFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), settingsFromApiMapperDefinition)

        val chapterFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val chapterFromEntityMapperQualifier = b()
        val chapterFromEntityMapperProvider = ChapterFromEntityMapperDefinition
        val chapterFromEntityMapperDefinition =
            q0.c.c.f.a(chapterFromEntityMapperQualifier, ChapterFromEntityMapper::class, null, chapterFromEntityMapperProvider, factory, kind, chapterFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), chapterFromEntityMapperDefinition)

        val chapterToEntityMapper2Options = q0.c.c.i.a.d(this, false, false, 2)
        val chapterToEntityMapper2Qualifier = b()
        val chapterToEntityMapper2Provider = ChapterToEntityMapper2Definition
        val chapterToEntityMapper2Definition =
            q0.c.c.f.a(chapterToEntityMapper2Qualifier, ChapterToEntityMapper2::class, null, chapterToEntityMapper2Provider, factory, kind, chapterToEntityMapper2Options, null, 128)
        k0.l.a.f.b.b.C(a(), chapterToEntityMapper2Definition)

        val paragraphFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val paragraphFromEntityMapperQualifier = b()
        val paragraphFromEntityMapperProvider = ParagraphFromEntityMapperDefinition
        val paragraphFromEntityMapperDefinition =
            q0.c.c.f.a(paragraphFromEntityMapperQualifier, ParagraphFromEntityMapper::class, null, paragraphFromEntityMapperProvider, factory, kind, paragraphFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), paragraphFromEntityMapperDefinition)

        val translationParagraphToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val translationParagraphToEntityMapperQualifier = b()
        val translationParagraphToEntityMapperProvider = EmptyDataSourceFactory
        val translationParagraphToEntityMapperDefinition =
            q0.c.c.f.a(
                translationParagraphToEntityMapperQualifier,
                TranslationParagraphToEntityMapper::class,
                null,
                translationParagraphToEntityMapperProvider,
                factory,
                kind,
                translationParagraphToEntityMapperOptions,
                null,
                128
            )
        k0.l.a.f.b.b.C(a(), translationParagraphToEntityMapperDefinition)

        val chapterParagraphMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val chapterParagraphMapperQualifier = b()
        val chapterParagraphMapperProvider = ReportDataSourceFactory
        val chapterParagraphMapperDefinition =
            q0.c.c.f.a(chapterParagraphMapperQualifier, ChapterParagraphMapper::class, null, chapterParagraphMapperProvider, factory, kind, chapterParagraphMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), chapterParagraphMapperDefinition)

        val chapterTranslationParagraphToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val chapterTranslationParagraphToEntityMapperQualifier = b()
        val chapterTranslationParagraphToEntityMapperProvider = LocalStorageFactory
        val chapterTranslationParagraphToEntityMapperDefinition =
            q0.c.c.f.a(
                chapterTranslationParagraphToEntityMapperQualifier,
                ChapterTranslationParagraphToEntityMapper::class,
                null,
                chapterTranslationParagraphToEntityMapperProvider,
                factory,
                kind,
                chapterTranslationParagraphToEntityMapperOptions,
                null,
                128
            )
        k0.l.a.f.b.b.C(a(), chapterTranslationParagraphToEntityMapperDefinition)

        val unusedMarkerAOptions = q0.c.c.i.a.d(this, false, false, 2)
        val unusedMarkerAQualifier = b()
        val unusedMarkerAProvider = ThemeFactory
        val unusedMarkerADefinition =
            q0.c.c.f.a(unusedMarkerAQualifier, UnusedMarkerA::class, null, unusedMarkerAProvider, factory, kind, unusedMarkerAOptions, null, 128)
        k0.l.a.f.b.b.C(a(), unusedMarkerADefinition)

        val exerciseToDomainMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exerciseToDomainMapperQualifier = b()
        val exerciseToDomainMapperProvider = PrefsStoreDefinition
        val exerciseToDomainMapperDefinition =
            q0.c.c.f.a(exerciseToDomainMapperQualifier, ExerciseToDomainMapper::class, null, exerciseToDomainMapperProvider, factory, kind, exerciseToDomainMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exerciseToDomainMapperDefinition)

        val exerciseMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exerciseMapperQualifier = b()
        val exerciseMapperProvider = FileStoreDefinition
        val exerciseMapperDefinition =
            q0.c.c.f.a(exerciseMapperQualifier, ExerciseMapper::class, null, exerciseMapperProvider, factory, kind, exerciseMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exerciseMapperDefinition)

        val userProgressFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val userProgressFromApiMapperQualifier = b()
        val userProgressFromApiMapperProvider = DefaultCacheDefinition
        val userProgressFromApiMapperDefinition =
            q0.c.c.f.a(userProgressFromApiMapperQualifier, UserProgressFromApiMapper::class, null, userProgressFromApiMapperProvider, factory, kind, userProgressFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), userProgressFromApiMapperDefinition)

        val lessonSectionFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonSectionFromApiMapperQualifier = b()
        val lessonSectionFromApiMapperProvider = ParserDefinition
        val lessonSectionFromApiMapperDefinition =
            q0.c.c.f.a(lessonSectionFromApiMapperQualifier, LessonSectionFromApiMapper::class, null, lessonSectionFromApiMapperProvider, factory, kind, lessonSectionFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonSectionFromApiMapperDefinition)

        val lessonFromApiMapper2Options = q0.c.c.i.a.d(this, false, false, 2)
        val lessonFromApiMapper2Qualifier = b()
        val lessonFromApiMapper2Provider = LessonFromApiMapper2Definition
        val lessonFromApiMapper2Definition =
            q0.c.c.f.a(lessonFromApiMapper2Qualifier, LessonFromApiMapper2::class, null, lessonFromApiMapper2Provider, factory, kind, lessonFromApiMapper2Options, null, 128)
        k0.l.a.f.b.b.C(a(), lessonFromApiMapper2Definition)

        val exerciseFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exerciseFromEntityMapperQualifier = b()
        val exerciseFromEntityMapperProvider = ExerciseFromEntityMapperDefinition
        val exerciseFromEntityMapperDefinition =
            q0.c.c.f.a(exerciseFromEntityMapperQualifier, ExerciseFromEntityMapper::class, null, exerciseFromEntityMapperProvider, factory, kind, exerciseFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exerciseFromEntityMapperDefinition)

        val courseToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val courseToEntityMapperQualifier = b()
        val courseToEntityMapperProvider = AuthTokenFactory
        val courseToEntityMapperDefinition =
            q0.c.c.f.a(courseToEntityMapperQualifier, CourseToEntityMapper::class, null, courseToEntityMapperProvider, factory, kind, courseToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), courseToEntityMapperDefinition)

        val lessonSectionFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonSectionFromEntityMapperQualifier = b()
        val lessonSectionFromEntityMapperProvider = CacheFactory
        val lessonSectionFromEntityMapperDefinition =
            q0.c.c.f.a(lessonSectionFromEntityMapperQualifier, LessonSectionFromEntityMapper::class, null, lessonSectionFromEntityMapperProvider, factory, kind, lessonSectionFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonSectionFromEntityMapperDefinition)

        val lessonSectionToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonSectionToEntityMapperQualifier = b()
        val lessonSectionToEntityMapperProvider = AnalyticsDefinition
        val lessonSectionToEntityMapperDefinition =
            q0.c.c.f.a(lessonSectionToEntityMapperQualifier, LessonSectionToEntityMapper::class, null, lessonSectionToEntityMapperProvider, factory, kind, lessonSectionToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonSectionToEntityMapperDefinition)

        val lessonToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonToEntityMapperQualifier = b()
        val lessonToEntityMapperProvider = ExerciseMapperDefinition
        val lessonToEntityMapperDefinition =
            q0.c.c.f.a(lessonToEntityMapperQualifier, LessonToEntityMapper::class, null, lessonToEntityMapperProvider, factory, kind, lessonToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonToEntityMapperDefinition)

        val lessonFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonFromEntityMapperQualifier = b()
        val lessonFromEntityMapperProvider = MapperDefinition
        val lessonFromEntityMapperDefinition =
            q0.c.c.f.a(lessonFromEntityMapperQualifier, LessonFromEntityMapper::class, null, lessonFromEntityMapperProvider, factory, kind, lessonFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonFromEntityMapperDefinition)

        val exerciseProgressFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exerciseProgressFromApiMapperQualifier = b()
        val exerciseProgressFromApiMapperProvider = ExerciseProgressFromApiMapperDefinition
        val exerciseProgressFromApiMapperDefinition =
            q0.c.c.f.a(exerciseProgressFromApiMapperQualifier, ExerciseProgressFromApiMapper::class, null, exerciseProgressFromApiMapperProvider, factory, kind, exerciseProgressFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exerciseProgressFromApiMapperDefinition)

        val lessonProgressFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonProgressFromApiMapperQualifier = b()
        val lessonProgressFromApiMapperProvider = LessonProgressFromApiMapperDefinition
        val lessonProgressFromApiMapperDefinition =
            q0.c.c.f.a(lessonProgressFromApiMapperQualifier, LessonProgressFromApiMapper::class, null, lessonProgressFromApiMapperProvider, factory, kind, lessonProgressFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonProgressFromApiMapperDefinition)

        val courseProgressFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val courseProgressFromApiMapperQualifier = b()
        val courseProgressFromApiMapperProvider = CourseProgressFromApiMapperDefinition
        val courseProgressFromApiMapperDefinition =
            q0.c.c.f.a(courseProgressFromApiMapperQualifier, CourseProgressFromApiMapper::class, null, courseProgressFromApiMapperProvider, factory, kind, courseProgressFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), courseProgressFromApiMapperDefinition)

        val exerciseToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exerciseToEntityMapperQualifier = b()
        val exerciseToEntityMapperProvider = ExerciseToEntityMapperDefinition
        val exerciseToEntityMapperDefinition =
            q0.c.c.f.a(exerciseToEntityMapperQualifier, ExerciseToEntityMapper::class, null, exerciseToEntityMapperProvider, factory, kind, exerciseToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exerciseToEntityMapperDefinition)

        val lessonProgressToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonProgressToEntityMapperQualifier = b()
        val lessonProgressToEntityMapperProvider = LessonProgressToEntityMapperDefinition
        val lessonProgressToEntityMapperDefinition =
            q0.c.c.f.a(lessonProgressToEntityMapperQualifier, LessonProgressToEntityMapper::class, null, lessonProgressToEntityMapperProvider, factory, kind, lessonProgressToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonProgressToEntityMapperDefinition)

        val courseProgressToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val courseProgressToEntityMapperQualifier = b()
        val courseProgressToEntityMapperProvider = CourseProgressToEntityMapperDefinition
        val courseProgressToEntityMapperDefinition =
            q0.c.c.f.a(courseProgressToEntityMapperQualifier, CourseProgressToEntityMapper::class, null, courseProgressToEntityMapperProvider, factory, kind, courseProgressToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), courseProgressToEntityMapperDefinition)

        val wordFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordFromEntityMapperQualifier = b()
        val wordFromEntityMapperProvider = WordFromEntityMapperDefinition
        val wordFromEntityMapperDefinition =
            q0.c.c.f.a(wordFromEntityMapperQualifier, WordFromEntityMapper::class, null, wordFromEntityMapperProvider, factory, kind, wordFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), wordFromEntityMapperDefinition)

        val lessonProgressFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonProgressFromEntityMapperQualifier = b()
        val lessonProgressFromEntityMapperProvider = LessonProgressFromEntityMapperDefinition
        val lessonProgressFromEntityMapperDefinition = q0.c.c.f.a(
            lessonProgressFromEntityMapperQualifier,
            LessonProgressFromEntityMapper::class,
            null,
            lessonProgressFromEntityMapperProvider,
            factory,
            kind,
            lessonProgressFromEntityMapperOptions,
            null,
            128
        )
        k0.l.a.f.b.b.C(a(), lessonProgressFromEntityMapperDefinition)

        val courseProgressFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val courseProgressFromEntityMapperQualifier = b()
        val courseProgressFromEntityMapperProvider = CourseProgressFromEntityMapperDefinition
        val courseProgressFromEntityMapperDefinition = q0.c.c.f.a(
            courseProgressFromEntityMapperQualifier,
            CourseProgressFromEntityMapper::class,
            null,
            courseProgressFromEntityMapperProvider,
            factory,
            kind,
            courseProgressFromEntityMapperOptions,
            null,
            128
        )
        k0.l.a.f.b.b.C(a(), courseProgressFromEntityMapperDefinition)

        val courseWithDataFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val courseWithDataFromEntityMapperQualifier = b()
        val courseWithDataFromEntityMapperProvider = CompositeDataSourceFactory
        val courseWithDataFromEntityMapperDefinition =
            q0.c.c.f.a(courseWithDataFromEntityMapperQualifier, CourseWithDataFromEntityMapper::class, null, courseWithDataFromEntityMapperProvider, factory, kind, courseWithDataFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), courseWithDataFromEntityMapperDefinition)

        val lessonWithDataFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonWithDataFromEntityMapperQualifier = b()
        val lessonWithDataFromEntityMapperProvider =
            LinkedDataSourceFactory
        val lessonWithDataFromEntityMapperDefinition = q0.c.c.f.a(
            lessonWithDataFromEntityMapperQualifier,
            LessonWithDataFromEntityMapper::class,
            null,
            lessonWithDataFromEntityMapperProvider,
            factory,
            kind,
            lessonWithDataFromEntityMapperOptions,
            null,
            128
        )
        k0.l.a.f.b.b.C(a(), lessonWithDataFromEntityMapperDefinition)

        val speakingExerciseFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val speakingExerciseFromApiMapperQualifier = b()
        val speakingExerciseFromApiMapperProvider = DiskCacheFactory
        val speakingExerciseFromApiMapperDefinition =
            q0.c.c.f.a(speakingExerciseFromApiMapperQualifier, SpeakingExerciseFromApiMapper::class, null, speakingExerciseFromApiMapperProvider, factory, kind, speakingExerciseFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), speakingExerciseFromApiMapperDefinition)

        val phrasePreviewFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val phrasePreviewFromApiMapperQualifier = b()
        val phrasePreviewFromApiMapperProvider = SyncDefinition
        val phrasePreviewFromApiMapperDefinition =
            q0.c.c.f.a(phrasePreviewFromApiMapperQualifier, PhrasePreviewFromApiMapper::class, null, phrasePreviewFromApiMapperProvider, factory, kind, phrasePreviewFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), phrasePreviewFromApiMapperDefinition)

        val sentenceBuilderFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val sentenceBuilderFromApiMapperQualifier = b()
        val sentenceBuilderFromApiMapperProvider = SchedulerDefinition
        val sentenceBuilderFromApiMapperDefinition =
            q0.c.c.f.a(sentenceBuilderFromApiMapperQualifier, SentenceBuilderFromApiMapper::class, null, sentenceBuilderFromApiMapperProvider, factory, kind, sentenceBuilderFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), sentenceBuilderFromApiMapperDefinition)

        val auditionFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val auditionFromApiMapperQualifier = b()
        val auditionFromApiMapperProvider = NoOpDefinition
        val auditionFromApiMapperDefinition =
            q0.c.c.f.a(auditionFromApiMapperQualifier, AuditionFromApiMapper::class, null, auditionFromApiMapperProvider, factory, kind, auditionFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), auditionFromApiMapperDefinition)

        val fillTheGapFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val fillTheGapFromApiMapperQualifier = b()
        val fillTheGapFromApiMapperProvider = ReaderStateDefinition
        val fillTheGapFromApiMapperDefinition =
            q0.c.c.f.a(fillTheGapFromApiMapperQualifier, FillTheGapFromApiMapper::class, null, fillTheGapFromApiMapperProvider, factory, kind, fillTheGapFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), fillTheGapFromApiMapperDefinition)

        val translatePhraseFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val translatePhraseFromApiMapperQualifier = b()
        val translatePhraseFromApiMapperProvider = ThemeDefinition
        val translatePhraseFromApiMapperDefinition =
            q0.c.c.f.a(translatePhraseFromApiMapperQualifier, TranslatePhraseFromApiMapper::class, null, translatePhraseFromApiMapperProvider, factory, kind, translatePhraseFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), translatePhraseFromApiMapperDefinition)

        val translateWordFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val translateWordFromApiMapperQualifier = b()
        val translateWordFromApiMapperProvider = TranslateWordFromApiMapperDefinition
        val translateWordFromApiMapperDefinition =
            q0.c.c.f.a(translateWordFromApiMapperQualifier, TranslateWordFromApiMapper::class, null, translateWordFromApiMapperProvider, factory, kind, translateWordFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), translateWordFromApiMapperDefinition)

        val lessonSummaryFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val lessonSummaryFromApiMapperQualifier = b()
        val lessonSummaryFromApiMapperProvider = LessonSummaryFromApiMapperDefinition
        val lessonSummaryFromApiMapperDefinition =
            q0.c.c.f.a(lessonSummaryFromApiMapperQualifier, LessonSummaryFromApiMapper::class, null, lessonSummaryFromApiMapperProvider, factory, kind, lessonSummaryFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), lessonSummaryFromApiMapperDefinition)

        val sentenceFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val sentenceFromApiMapperQualifier = b()
        val sentenceFromApiMapperProvider = NetworkInterceptorFactory
        val sentenceFromApiMapperDefinition =
            q0.c.c.f.a(sentenceFromApiMapperQualifier, SentenceFromApiMapper::class, null, sentenceFromApiMapperProvider, factory, kind, sentenceFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), sentenceFromApiMapperDefinition)

        val simpleFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val simpleFromApiMapperQualifier = b()
        val simpleFromApiMapperProvider = DownloadFactory
        val simpleFromApiMapperDefinition =
            q0.c.c.f.a(simpleFromApiMapperQualifier, SimpleFromApiMapper::class, null, simpleFromApiMapperProvider, factory, kind, simpleFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), simpleFromApiMapperDefinition)

        val phraseFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val phraseFromApiMapperQualifier = b()
        val phraseFromApiMapperProvider = NotificationDefinition
        val phraseFromApiMapperDefinition =
            q0.c.c.f.a(phraseFromApiMapperQualifier, PhraseFromApiMapper::class, null, phraseFromApiMapperProvider, factory, kind, phraseFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), phraseFromApiMapperDefinition)

        val exercisePreviewFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exercisePreviewFromApiMapperQualifier = b()
        val exercisePreviewFromApiMapperProvider = ExercisePreviewFromApiMapperDefinition
        val exercisePreviewFromApiMapperDefinition =
            q0.c.c.f.a(exercisePreviewFromApiMapperQualifier, ExercisePreviewFromApiMapper::class, null, exercisePreviewFromApiMapperProvider, factory, kind, exercisePreviewFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exercisePreviewFromApiMapperDefinition)

        val itemFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val itemFromApiMapperQualifier = b()
        val itemFromApiMapperProvider = ItemFromApiMapperDefinition
        val itemFromApiMapperDefinition =
            q0.c.c.f.a(itemFromApiMapperQualifier, ItemFromApiMapper::class, null, itemFromApiMapperProvider, factory, kind, itemFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), itemFromApiMapperDefinition)

        val exerciseFromApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exerciseFromApiMapperQualifier = b()
        val exerciseFromApiMapperProvider = ExerciseFromApiMapperDefinition
        val exerciseFromApiMapperDefinition =
            q0.c.c.f.a(exerciseFromApiMapperQualifier, ExerciseFromApiMapper::class, null, exerciseFromApiMapperProvider, factory, kind, exerciseFromApiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exerciseFromApiMapperDefinition)

        val telmeViaUiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val telmeViaUiMapperQualifier = b()
        val telmeViaUiMapperProvider = ConfigFactory
        val telmeViaUiMapperDefinition =
            q0.c.c.f.a(telmeViaUiMapperQualifier, TelmeViaUiMapper::class, null, telmeViaUiMapperProvider, factory, kind, telmeViaUiMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), telmeViaUiMapperDefinition)

        val exerciseWordToLessonItemMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exerciseWordToLessonItemMapperQualifier = b()
        val exerciseWordToLessonItemMapperProvider = ExerciseWordToLessonItemMapperDefinition
        val exerciseWordToLessonItemMapperDefinition =
            q0.c.c.f.a(exerciseWordToLessonItemMapperQualifier, ExerciseWordToLessonItemMapper::class, null, exerciseWordToLessonItemMapperProvider, factory, kind, exerciseWordToLessonItemMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exerciseWordToLessonItemMapperDefinition)

        val exercisePhraseToLessonItemMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exercisePhraseToLessonItemMapperQualifier = b()
        val exercisePhraseToLessonItemMapperProvider = ExercisePhraseToLessonItemMapperDefinition
        val exercisePhraseToLessonItemMapperDefinition =
            q0.c.c.f.a(exercisePhraseToLessonItemMapperQualifier, ExercisePhraseToLessonItemMapper::class, null, exercisePhraseToLessonItemMapperProvider, factory, kind, exercisePhraseToLessonItemMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), exercisePhraseToLessonItemMapperDefinition)

        val exerciseProgressToApiMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val exerciseProgressToApiMapperQualifier = b()
        val exerciseProgressToApiMapperProvider = ExerciseProgressToApiMapperDefinition
        val exerciseProgressToApiMapperDefinition = q0.c.c.f.a(
            exerciseProgressToApiMapperQualifier,
            ExerciseProgressToApiMapper::class,
            null,
            exerciseProgressToApiMapperProvider,
            factory,
            kind,
            exerciseProgressToApiMapperOptions,
            null,
            128
        )
        k0.l.a.f.b.b.C(a(), exerciseProgressToApiMapperDefinition)

        val telmeViaMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val telmeViaMapperQualifier = b()
        val telmeViaMapperProvider = TelmeViaMapperDefinition
        val telmeViaMapperDefinition =
            q0.c.c.f.a(telmeViaMapperQualifier, TelmeViaMapper::class, null, telmeViaMapperProvider, factory, kind, telmeViaMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), telmeViaMapperDefinition)

        val phraseToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val phraseToEntityMapperQualifier = b()
        val phraseToEntityMapperProvider = PhraseToEntityMapperDefinition
        val phraseToEntityMapperDefinition =
            q0.c.c.f.a(phraseToEntityMapperQualifier, PhraseToEntityMapper::class, null, phraseToEntityMapperProvider, factory, kind, phraseToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), phraseToEntityMapperDefinition)

        val phraseItemToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val phraseItemToEntityMapperQualifier = b()
        val phraseItemToEntityMapperProvider = PhraseItemToEntityMapperDefinition
        val phraseItemToEntityMapperDefinition =
            q0.c.c.f.a(phraseItemToEntityMapperQualifier, PhraseItemToEntityMapper::class, null, phraseItemToEntityMapperProvider, factory, kind, phraseItemToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), phraseItemToEntityMapperDefinition)

        val phraseFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val phraseFromEntityMapperQualifier = b()
        val phraseFromEntityMapperProvider = LocalDataSourceFactory
        val phraseFromEntityMapperDefinition =
            q0.c.c.f.a(phraseFromEntityMapperQualifier, PhraseFromEntityMapper::class, null, phraseFromEntityMapperProvider, factory, kind, phraseFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), phraseFromEntityMapperDefinition)

        val vocabularyPhraseFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val vocabularyPhraseFromEntityMapperQualifier = b()
        val vocabularyPhraseFromEntityMapperProvider = WrapperDataSourceFactory
        val vocabularyPhraseFromEntityMapperDefinition =
            q0.c.c.f.a(vocabularyPhraseFromEntityMapperQualifier, VocabularyPhraseFromEntityMapper::class, null, vocabularyPhraseFromEntityMapperProvider, factory, kind, vocabularyPhraseFromEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), vocabularyPhraseFromEntityMapperDefinition)

        val paragraphMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val paragraphMapperQualifier = b()
        val paragraphMapperProvider = DatabaseFactory
        val paragraphMapperDefinition =
            q0.c.c.f.a(paragraphMapperQualifier, ParagraphMapper::class, null, paragraphMapperProvider, factory, kind, paragraphMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), paragraphMapperDefinition)

        val paragraphToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val paragraphToEntityMapperQualifier = b()
        val paragraphToEntityMapperProvider = OnboardingStateFactory
        val paragraphToEntityMapperDefinition =
            q0.c.c.f.a(paragraphToEntityMapperQualifier, ParagraphToEntityMapper::class, null, paragraphToEntityMapperProvider, factory, kind, paragraphToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), paragraphToEntityMapperDefinition)

        val wordFormFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordFormFromEntityMapperQualifier = b()
        val wordFormFromEntityMapperProvider = DiskStoreDefinition
        val wordFormFromEntityMapperDefinition = q0.c.c.f.a(
            wordFormFromEntityMapperQualifier,
            WordFormFromEntityMapper::class,
            null,
            wordFormFromEntityMapperProvider,
            factory,
            kind,
            wordFormFromEntityMapperOptions,
            null,
            128
        )
        k0.l.a.f.b.b.C(a(), wordFormFromEntityMapperDefinition)

        val wordFormToEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordFormToEntityMapperQualifier = b()
        val wordFormToEntityMapperProvider = NetworkStoreDefinition
        val wordFormToEntityMapperDefinition =
            q0.c.c.f.a(wordFormToEntityMapperQualifier, WordFormToEntityMapper::class, null, wordFormToEntityMapperProvider, factory, kind, wordFormToEntityMapperOptions, null, 128)
        k0.l.a.f.b.b.C(a(), wordFormToEntityMapperDefinition)

        val wordWithFormsFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordWithFormsFromEntityMapperQualifier = b()
        val wordWithFormsFromEntityMapperProvider = VocabularyRepositoryDefinition
        val wordWithFormsFromEntityMapperDefinition = q0.c.c.f.a(
            wordWithFormsFromEntityMapperQualifier,
            WordWithFormsFromEntityMapper::class,
            null,
            wordWithFormsFromEntityMapperProvider,
            factory,
            kind,
            wordWithFormsFromEntityMapperOptions,
            null,
            128
        )
        k0.l.a.f.b.b.C(a(), wordWithFormsFromEntityMapperDefinition)

        val wordWithFormsAndStatusFromEntityMapperOptions = q0.c.c.i.a.d(this, false, false, 2)
        val wordWithFormsAndStatusFromEntityMapperQualifier = b()
        val wordWithFormsAndStatusFromEntityMapperProvider = BookmarkStoreDefinition
        val wordWithFormsAndStatusFromEntityMapperDefinition = q0.c.c.f.a(
            wordWithFormsAndStatusFromEntityMapperQualifier,
            WordWithFormsAndStatusFromEntityMapper::class,
            null,
            wordWithFormsAndStatusFromEntityMapperProvider,
            factory,
            kind,
            wordWithFormsAndStatusFromEntityMapperOptions,
            null,
            128
        )
        k0.l.a.f.b.b.C(a(), wordWithFormsAndStatusFromEntityMapperDefinition)
    }, 3)
}
