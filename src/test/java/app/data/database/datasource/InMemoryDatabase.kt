/*
 * Builds the test database and the DB data source the same way for every Room-backed test.
 * inMemoryDatabase returns an AppDatabase kept only in memory, so its content is lost once it is
 * closed, with each migration step from version 1 to 16 registered. databaseSourceOver then wires
 * DatabaseDataSourceImpl over that database with real mapper instances. Callers build the database
 * first, pass it in, and close it themselves when the test ends.
 */
package app.data.database.datasource

import android.content.Context
import androidx.room.Room
import app.data.mapper.*
import app.database.migration.AppMigrations
import learn.english.lango.data.database.AppDatabase

/** The app's database in memory, with the app's migrations (shared by the tests over Room). */
fun inMemoryDatabase(context: Context): AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addMigrations(
            AppMigrations.MIGRATION_1_2, AppMigrations.MIGRATION_2_3, AppMigrations.MIGRATION_3_4,
            AppMigrations.MIGRATION_4_5, AppMigrations.MIGRATION_5_6, AppMigrations.MIGRATION_6_7,
            AppMigrations.MIGRATION_7_8, AppMigrations.MIGRATION_8_9, AppMigrations.MIGRATION_9_10,
            AppMigrations.MIGRATION_10_11, AppMigrations.MIGRATION_11_12, AppMigrations.MIGRATION_12_13,
            AppMigrations.MIGRATION_13_14, AppMigrations.MIGRATION_14_15, AppMigrations.MIGRATION_15_16,
        )
        .build()

/** The DB source over [db] with the real mappers, as Koin builds it. */
fun databaseSourceOver(db: AppDatabase): DatabaseDataSourceImpl {
    // Some mappers are built once and shared: lessonProgress goes into both
    // CourseProgressFromEntityMapper instances and into LessonWithDataFromEntityMapper, and
    // lessons is passed directly and also inside the course-with-data and lesson-with-data
    // mappers.
    val lessonProgress = LessonProgressFromEntityMapper(WordFromEntityMapper())
    val lessons = LessonFromEntityMapper(LessonSectionFromEntityMapper())
    val wordWithForms = WordWithFormsFromEntityMapper(WordFromEntityMapper2(), WordFormFromEntityMapper())
    // The arguments are positional, so they have to follow the constructor's parameter order.
    // Several mappers, such as WordFromEntityMapper2, ExerciseFromEntityMapper and
    // ChapterFromEntityMapper, are constructed more than once here, and each call makes its own
    // instance.
    return DatabaseDataSourceImpl(
        db, ProfileFromEntityMapper(), ProfileToEntityMapper(), StudyItemMapper(), ReferenceFromEntityMapper(),
        ContentToEntityMapper(), ContentFromEntityMapper(ChapterFromEntityMapper()), ContentWithTagsFromEntityMapper(),
        ContentToDomainMapper(), WordToEntityMapper(), ReadingSessionMapper(), ChapterMapper(), ChapterToEntityMapper(),
        VocabularyWordItemFromEntityMapper(WordFromEntityMapper2(), WordFormFromEntityMapper()),
        WordWithFormsAndStatusFromEntityMapper(wordWithForms), WordItemToEntityMapper(),
        VocabularyPhraseFromEntityMapper(PhraseFromEntityMapper()), WordOfTheDayToEntityMapper(),
        WordOfTheDayFromEntityMapper(WordFromEntityMapper2()), TranslationParagraphToEntityMapper(),
        ParagraphFromEntityMapper(), ChapterFromEntityMapper(), ChapterTranslationParagraphToEntityMapper(),
        ChapterParagraphMapper(), ChapterToEntityMapper2(), ExerciseToDomainMapper(), ExerciseMapper(),
        ExerciseFromEntityMapper(), CourseToEntityMapper(), lessons, LessonToEntityMapper(LessonSectionToEntityMapper()),
        CourseProgressToEntityMapper(), LessonProgressToEntityMapper(), ExerciseToEntityMapper(),
        CourseProgressFromEntityMapper(lessonProgress),
        CourseWithDataFromEntityMapper(ExerciseFromEntityMapper(), lessons, CourseProgressFromEntityMapper(lessonProgress)),
        LessonWithDataFromEntityMapper(lessons, lessonProgress), WordFromEntityMapper(), PhraseToEntityMapper(),
        PhraseItemToEntityMapper(), ParagraphMapper(), ParagraphToEntityMapper(), WordFormToEntityMapper(),
    )
}
