/*
 * Builds the database data source for Koin from the app database and a long list of entity and
 * domain mappers, each looked up in the container. The lambda runs inside a Koin scope whenever
 * its registered definition needs an instance, so every type it asks for must be declared in a
 * loaded module.
 */
package app.di

import app.data.database.datasource.DatabaseDataSourceImpl
import org.koin.core.definition.Definition

/**
 * Each get() resolves by the type of the named parameter it fills, so two parameters of one type
 * draw from the same definition, and a missing type throws when the instance is created rather
 * than when modules load.
 */
internal val DataModuleDefinition: Definition<DatabaseDataSourceImpl> = {
  DatabaseDataSourceImpl(
      appDatabase = get(),
      profileFromEntityMapper = get(),
      profileToEntityMapper = get(),
      studyItemMapper = get(),
      referenceFromEntityMapper = get(),
      contentToEntityMapper = get(),
      contentFromEntityMapper = get(),
      contentWithTagsFromEntityMapper = get(),
      contentToDomainMapper = get(),
      wordToEntityMapper = get(),
      readingSessionMapper = get(),
      chapterMapper = get(),
      chapterToEntityMapper = get(),
      vocabularyWordItemFromEntityMapper = get(),
      wordWithFormsAndStatusFromEntityMapper = get(),
      wordItemToEntityMapper = get(),
      vocabularyPhraseFromEntityMapper = get(),
      wordOfTheDayToEntityMapper = get(),
      wordOfTheDayFromEntityMapper = get(),
      translationParagraphToEntityMapper = get(),
      paragraphFromEntityMapper = get(),
      chapterFromEntityMapper = get(),
      chapterTranslationParagraphToEntityMapper = get(),
      chapterParagraphMapper = get(),
      chapterToEntityMapper2 = get(),
      exerciseToDomainMapper = get(),
      exerciseMapper = get(),
      exerciseFromEntityMapper = get(),
      courseToEntityMapper = get(),
      lessonFromEntityMapper = get(),
      lessonToEntityMapper = get(),
      courseProgressToEntityMapper = get(),
      lessonProgressToEntityMapper = get(),
      exerciseToEntityMapper = get(),
      courseProgressFromEntityMapper = get(),
      courseWithDataFromEntityMapper = get(),
      lessonWithDataFromEntityMapper = get(),
      wordFromEntityMapper = get(),
      phraseToEntityMapper = get(),
      phraseItemToEntityMapper = get(),
      paragraphMapper = get(),
      paragraphToEntityMapper = get(),
      wordFormToEntityMapper = get()
  )
}
