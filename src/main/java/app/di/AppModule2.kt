package app.di

import org.koin.dsl.module

/**
 * A factory builds a new instance on every request, while a single keeps one instance for the Koin
 * context.
 */
internal val AppModule2 = module {
    // Registered here as their classes and providers come into the build:

    // factory(definition = DebugMenuFactory)

    // Every injection of a single entry below receives the same shared object.
    // single(definition = ScopeFactory)

    single(definition = ConfigFactory)

    // factory(definition = PreferenceFactory)

    // single(definition = ServerFactory)

    // factory(definition = ReaderFactory)

    single(definition = SpeechFactory)

    // The reader: its EPUB server on loopback, the reader that shows a chapter, and the banner place.
    factory(definition = ServerDefinition)

    factory(definition = EpubReaderFactory)

    factory { learn.english.lango.presentation.reader.mapper.WordsTranslationMapper() }

    factory { learn.english.lango.presentation.reader.mapper.ParagraphsMapper() }

    single { base.android.ads.AdsManager() }

    // factory(definition = LoggerFactory)

    factory(definition = VideoWrapperFactory)

    // factory(definition = NavigatorFactory)

    // factory(definition = RouterFactory)

    // factory(definition = ReaderSessionFactory)

    // factory(definition = LessonScopeFactory)

    // factory(definition = ReaderControllerFactory)

    // single(definition = AuthFactory)

    // single(definition = HttpFactory)

    // factory(definition = MigrationFactory)

    // factory(definition = SchedulerFactory)

    // single(definition = SyncServiceFactory)
}
