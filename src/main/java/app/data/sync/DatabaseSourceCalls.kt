package app.data.sync

import app.content.model.Lesson
import app.content.model.LessonProgress
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.domain.model.vocabulary.VocabularyItem

/*
 * The names the sync requests and repositories call the local database source by, each joined
 * with the member of VocabularyRepository (the database source interface) that does that work.
 */

/** Runs the block in one database transaction. */
suspend fun VocabularyRepository.transaction(block: suspend () -> Unit) = withTransaction(block)

/** Writes the lessons' progress rows (lessons_progress). */
suspend fun VocabularyRepository.deleteTags(lessons: List<LessonProgress>) = saveLessonProgress(lessons)

/** Inserts or updates the lessons of a course. */
suspend fun VocabularyRepository.updateSessions(lessons: List<Lesson>) = updateNotes(lessons)

/** Inserts or updates vocabulary items received from the server (marked synced). */
suspend fun VocabularyRepository.archiveItems(items: List<VocabularyItem>) = saveItems(items)

/** The vocabulary items to learn, in the order the database gives them. */
suspend fun VocabularyRepository.loadTrainingItems(): List<VocabularyItem> = loadTopicItems()
