/*
 * Builds, checks and maintains a SQLite schema through Room, and hands out one lazily built DAO
 * per accessor. createOpenHelper gives RoomOpenHelper a delegate whose callbacks create, drop,
 * open and validate 31 app tables and 6 views at schema version 16, plus Room's own master table.
 * Validation rebuilds the expected shape of every table and view and compares it with what the
 * file holds, so the DDL strings and the validation blocks must change together.
 * createInvalidationTracker registers the same tables and maps each view to the tables it reads,
 * so query observers learn of changes. clearAllTables empties every table in one transaction and
 * compacts the file, while each getter caches its DAO in a volatile field using double-checked
 * locking on this instance.
 */
package learn.english.lango.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.content.db.ArticleFileDaoImpl;
import app.content.db.ArticleTranslationJoinDao;
import app.content.db.CardDao;
import app.content.db.ChapterDaoImpl;
import app.content.db.ChapterFileDao;
import app.content.db.ChapterTranslationJoinDao;
import app.content.db.ChapterTranslationParagraphDao;
import app.content.db.ContentBookmarkDao;
import app.content.db.ContentDaoImpl;
import app.content.db.ContentLastReadingDateDao;
import app.content.db.ContentRatingDaoImpl;
import app.content.db.ContentTagDaoImpl;
import app.content.db.ExampleDao;
import app.content.db.GoalDao;
import app.content.db.LastReadChapterDao;
import app.content.db.LessonDao;
import app.content.db.ListDao;
import app.content.db.NoteDao;
import app.content.db.PhraseDao;
import app.content.db.ProgressDao;
import app.content.db.ReviewDao;
import app.content.db.ScoreDao;
import app.content.db.SentenceDao;
import app.content.db.TagDao;
import app.content.db.TopicDao;
import app.content.db.TranslationParagraphDaoImpl;
import app.course.dao.AccuracyDao;
import app.course.dao.ActivityStatsDao;
import app.course.dao.CourseProgressDao;
import app.course.dao.CourseDaoImpl;
import app.course.dao.ExerciseProgressDao_Impl;
import app.course.dao.ForecastDao;
import app.course.dao.LessonDaoImpl;
import app.course.dao.LessonProgressDao_Impl;
import app.course.dao.LessonSessionDao;
import app.course.dao.MasteryDao;
import app.course.dao.TrendDao;
import app.data.dao.DailyExerciseLogDao;
import app.data.dao.HistoryDao;
import app.data.dao.IdDao;
import app.data.dao.ItemDao;
import app.data.dao.ReaderConfigDao;
import app.data.dao.RecordDao;
import app.data.dao.SummaryDao;
import app.data.dao.SystemNotificationDao;
import app.data.dao.TagDaoImpl;
import app.data.dao.UserDaoImpl;
import app.data.dao.UserSessionDaoImpl;
import app.data.phrase.SessionDao;
import app.data.phrase.SessionEventDao;
import app.data.phrase.SessionItemDao;
import app.data.phrase.SessionNoteDao;
import app.data.phrase.WordOfDayDao;
import app.data.phrase.SessionResultDao;
import app.data.phrase.SessionTagDao;
import app.data.phrase.VocabularyPhraseDao;
import app.data.phrase.VocabularyWordDaoImpl;
import app.data.phrase.WordFormDaoImpl;
import app.data.phrase.WordTranslationDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the RecordDao returned by getHistoryDao and stays null until that getter first builds a
   * UserDaoImpl. It is volatile so that a thread taking the getter's unlocked fast path only sees
   * the object after its constructor has finished.
   */
  public volatile RecordDao _recordDao;

  /**
   * Cache for getSettingsDao, filled with a UserSessionDaoImpl. The type is spelled out in full
   * because the imported app.content.db.ProgressDao already owns the short name ProgressDao in
   * this file.
   */
  public volatile app.data.dao.ProgressDao _userSessionDao;

  /**
   * Cache for getScheduleDao, filled with a ContentDaoImpl the first time that getter runs and
   * never replaced afterwards.
   */
  public volatile GoalDao _goalDao;

  /**
   * Cache for getTagDao, filled once with a ChapterDaoImpl under the database lock and then read
   * without locking.
   */
  public volatile CardDao _cardDao;

  /**
   * Cache for getSearchDao, filled once with a ContentLastReadingDateDao built over this database.
   */
  public volatile NoteDao _noteDao;

  /**
   * Cache for getDownloadDao, filled once with a ContentBookmarkDao built over this database.
   */
  public volatile TagDao _tagDao;

  /**
   * Cache for getImageDao, filled once with a ChapterFileDao built over this database.
   */
  public volatile ListDao _listDao;

  /**
   * Cache for getCategoryDao, filled once with an ArticleFileDaoImpl built over this database.
   */
  public volatile SentenceDao _sentenceDao;

  /**
   * Cache for getSentenceDao, filled once with a WordTranslationDao built over this database.
   */
  public volatile SessionEventDao _sessionEventDao;

  /**
   * Cache for getGoalDao, filled once with a ChapterTranslationJoinDao built over this database.
   */
  public volatile TopicDao _topicDao;

  /**
   * Cache for getAchievementDao, filled once with an ArticleTranslationJoinDao built over this
   * database.
   */
  public volatile ExampleDao _exampleDao;

  /**
   * Cache for getSessionDao, filled once with a DailyExerciseLogDao built over this database.
   */
  public volatile ItemDao _itemDao;

  /**
   * Cache for getQuizDao, filled once with a ReaderConfigDao. HistoryDao here is the imported
   * app.data.dao type, not the app.course.dao one used for the _courseLessonDao field.
   */
  public volatile HistoryDao _historyDao;

  /**
   * Cache for getTopicDao, filled once with a VocabularyWordDaoImpl built over this database.
   */
  public volatile SessionResultDao _sessionResultDao;

  /**
   * Cache for getSessionNoteDao, filled once with a WordOfDayDao built over this database.
   */
  public volatile SessionNoteDao _sessionNoteDao;

  /**
   * Cache for getProgressDao, filled once with the app.data.dao TagDaoImpl built over this
   * database.
   */
  public volatile IdDao _idDao;

  /**
   * Cache for getFavoriteDao, filled once with a ContentTagDaoImpl built over this database.
   */
  public volatile PhraseDao _phraseDao;

  /**
   * Cache for getBookmarkDao, filled once with a TranslationParagraphDaoImpl built over this
   * database.
   */
  public volatile ScoreDao _scoreDao;

  /**
   * Cache for getNoteDao, filled once with a ChapterTranslationParagraphDao. The short name
   * ProgressDao resolves to the imported app.content.db type.
   */
  public volatile ProgressDao _progressDao;

  /**
   * Cache for getAudioDao, filled once with a LastReadChapterDao built over this database.
   */
  public volatile ReviewDao _reviewDao;

  /**
   * Cache for getVoiceDao, filled once with a CourseDaoImpl built over this database.
   */
  public volatile MasteryDao _masteryDao;

  /**
   * Cache for getCourseDao, filled once with a LessonDaoImpl. The type is written in full to keep
   * it apart from the imported app.data.dao.HistoryDao.
   */
  public volatile app.course.dao.HistoryDao _courseLessonDao;

  /**
   * Cache for getGrammarDao, filled once with a CourseProgressDao built over this database.
   */
  public volatile ActivityStatsDao _activityStatsDao;

  /**
   * Cache for getWordDao, filled once with a LessonProgressDao_Impl built over this database.
   */
  public volatile ForecastDao _forecastDao;

  /**
   * Cache for getLessonDao, filled once with an ExerciseProgressDao_Impl built over this database.
   */
  public volatile AccuracyDao _accuracyDao;

  /**
   * Cache for getSessionSealedDao, filled once with an app.data.phrase.PhraseDao built over this
   * database.
   */
  public volatile SessionDao _sessionDao;

  /**
   * Cache for getReviewDao, filled once with a VocabularyPhraseDao built over this database.
   */
  public volatile SessionItemDao _sessionItemDao;

  /**
   * Cache for getPhraseDao, filled once with a WordFormDaoImpl built over this database.
   */
  public volatile SessionTagDao _sessionTagDao;

  /**
   * Cache for getExerciseDao, filled once with a SystemNotificationDao built over this database.
   */
  public volatile SummaryDao _summaryDao;

  /**
   * Cache for getStatsDao, filled once with a LessonSessionDao built over this database.
   */
  public volatile TrendDao _trendDao;

  /**
   * Cache for getReminderDao, filled once with a ContentRatingDaoImpl. LessonDao here is the
   * imported app.content.db type.
   */
  public volatile LessonDao _lessonDao;

  /**
   * RoomDatabase calls this during initialisation with the builder's configuration. It returns the
   * SupportSQLiteOpenHelper through which every connection to this file is opened. The delegate
   * decides how a file is created, migrated, checked and opened. The two hash strings passed after
   * it let RoomOpenHelper tell whether an existing file was written with this same schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate declares schema version 16. RoomOpenHelper compares this with the version
    // stored in the file to choose between creating, migrating or simply opening it. A file at a
    // lower version needs a migration path or a destructive fallback in the configuration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      // Runs on a brand-new file, and again after dropAllTables when a destructive fallback
      // rebuilds the schema. Only the table statements carry IF NOT EXISTS. The view statements
      // expect their views to be absent, as they are on a new file or after everything has been
      // dropped.
      @Override
      protected void createAllTables(SupportSQLiteDatabase _db) {
        // id is a NOT NULL primary key without AUTOINCREMENT, so callers supply it. Only name,
        // email and recommended_book accept NULL. Every type and NOT NULL here must match the
        // users block in onValidateSchema, or opening the file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `is_email_confirmed` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, `is_trial` INTEGER NOT NULL, `native_language` TEXT NOT NULL, `motivation` TEXT NOT NULL, `language_level` TEXT NOT NULL, `lesson_duration` INTEGER NOT NULL, `lesson_weekdays` TEXT NOT NULL, `lesson_time` INTEGER NOT NULL, `target_language` TEXT NOT NULL, `vocab_daily_goal` INTEGER NOT NULL, `tags` TEXT NOT NULL, `recommended_book` INTEGER, `is_synced` INTEGER NOT NULL, `goalWriting` INTEGER NOT NULL, `goalReading` INTEGER NOT NULL, `goalSpeaking` INTEGER NOT NULL, `goalListening` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The id is INTEGER PRIMARY KEY AUTOINCREMENT and is nullable, so inserting NULL lets
        // SQLite assign the next rowid. AUTOINCREMENT also stops the ids of deleted rows from
        // being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // content is the root of most cascades. Chapters, reading dates, bookmarks, article files,
        // article word joins, translation paragraphs, tag joins, last-read chapters and ratings
        // all reference it with ON DELETE CASCADE. Once foreign keys are on, deleting one content
        // row removes all of those dependents.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `words_quantity` INTEGER NOT NULL, `duration` INTEGER, `author` TEXT, `card_image` TEXT NOT NULL, `feature_image` TEXT NOT NULL, `is_available_in_library` INTEGER, `language` INTEGER NOT NULL, `is_featured` INTEGER NOT NULL, `level` INTEGER NOT NULL, `motivation` TEXT NOT NULL, `tags` TEXT NOT NULL, `type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, `background_color` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a content row deletes its chapters. Each deleted chapter then cascades to
        // chapter_files, its word joins, its translation paragraphs and any
        // books_last_read_chapters row naming it. For example, removing content 7 that has
        // chapters 70 and 71 also removes the chapter_files rows with ids 70 and 71.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `progress` REAL NOT NULL, `is_synced` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // content_id is both the primary key and the foreign key, so a content row has at most one
        // last reading date. A second plain insert for the same content_id breaks the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents_last_reading_date` (`content_id` INTEGER NOT NULL, `last_reading_date` INTEGER NOT NULL, PRIMARY KEY(`content_id`), FOREIGN KEY(`content_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This has the same one-row-per-content shape as the reading dates. The bookmark date
        // lives and dies with its content row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents_bookmarked_date_entity` (`content_id` INTEGER NOT NULL, `bookmarked_date` INTEGER NOT NULL, PRIMARY KEY(`content_id`), FOREIGN KEY(`content_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The file row shares its id with its chapter. id is the primary key and also references
        // chapters.id, so a chapter has at most one file row, and that row cannot exist without
        // the chapter. All path columns and cfi may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_files` (`id` INTEGER NOT NULL, `epub_file` TEXT, `last_words_json_file` TEXT, `last_translation_paragraphs_json_file` TEXT, `cfi` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This has the same shape as chapter_files, but id references content.id, so each content
        // row has at most one article file row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `article_files` (`id` INTEGER NOT NULL, `epub_file` TEXT, `last_words_json_file` TEXT, `last_translation_paragraphs_json_file` TEXT, `cfi` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This table has no foreign keys of its own, but it is the parent of vocabulary_words,
        // words_of_the_day, word_forms and both word join tables, all with cascade delete. There
        // is no AUTOINCREMENT, so ids come from the caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_translation` (`id` INTEGER NOT NULL, `lemma` TEXT NOT NULL, `forms` TEXT NOT NULL, `translations` TEXT NOT NULL, `pos` TEXT, `transcript` TEXT, `definition` TEXT, `example` TEXT, `image` TEXT, `video` TEXT, `is_train_with_image` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite primary key (chapter_id, word_id) allows each word only once per chapter.
        // Linking word 9 to chapter 5 a second time breaks the key. Deleting either the chapter or
        // the word removes the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_translation_to_chapter_entity_join` (`chapter_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, PRIMARY KEY(`chapter_id`, `word_id`), FOREIGN KEY(`chapter_id`) REFERENCES `chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`word_id`) REFERENCES `word_translation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // article_id points at content.id, not at article_files. The composite key allows each
        // word once per content row, and both sides cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_translation_to_article_join` (`article_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, PRIMARY KEY(`article_id`, `word_id`), FOREIGN KEY(`article_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`word_id`) REFERENCES `word_translation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The AUTOINCREMENT id is the only key, so several rows can share one date.
        // reading_seconds and words_trained may be NULL, while date and is_synced are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_exercise_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER NOT NULL, `reading_seconds` INTEGER, `words_trained` INTEGER, `is_synced` INTEGER NOT NULL)");
        // The caller supplies id, and the table has no foreign keys. Each row holds a text size
        // and a TTS speed, both NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reader_config` (`id` INTEGER NOT NULL, `textSize` INTEGER NOT NULL, `ttsSpeed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // word_id is both the key and the foreign key, so a word is in the vocabulary at most
        // once. box_num and mistakes default to 0, and onValidateSchema expects those same
        // defaults as the SQL text 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vocabulary_words` (`word_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `box_num` INTEGER NOT NULL DEFAULT 0, `mistakes` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_learn_date` INTEGER, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`word_id`), FOREIGN KEY(`word_id`) REFERENCES `word_translation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The table is keyed by date, so each date value maps to exactly one word, while one word
        // may serve several dates. Deleting the word removes every date row that used it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `words_of_the_day` (`date` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, PRIMARY KEY(`date`), FOREIGN KEY(`word_id`) REFERENCES `word_translation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Rows get an AUTOINCREMENT id. No constraint makes (content_id, paragraph_id) unique, so
        // the same paragraph_id may appear more than once for a content row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translation_paragraphs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content_id` INTEGER NOT NULL, `paragraph_id` TEXT NOT NULL, `text` TEXT NOT NULL, FOREIGN KEY(`content_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The caller supplies tag ids. Title, type and applicable_content are all required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `applicable_content` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key (content_id, tag_id) lets a content row carry each tag once. Deleting
        // either the content row or the tag removes the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_to_tag_join` (`content_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `tag_id`), FOREIGN KEY(`content_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tag_id`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This is the chapter-level counterpart of translation_paragraphs. Rows go away with their
        // chapter, and through chapters with their content row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_translation_paragraphs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chapter_id` INTEGER NOT NULL, `paragraph_id` TEXT NOT NULL, `text` TEXT NOT NULL, FOREIGN KEY(`chapter_id`) REFERENCES `chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // There is one row per book, keyed by book_id. book_id cascades from content and
        // chapter_id cascades from chapters, so deleting either the book or the stored chapter
        // removes the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `books_last_read_chapters` (`book_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `cfi` TEXT NOT NULL, PRIMARY KEY(`book_id`), FOREIGN KEY(`book_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`chapter_id`) REFERENCES `chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // lessons references courses, which is created on the next line. SQLite resolves foreign
        // key targets when rows are written, not when a table is created, so this order works.
        // order is quoted because ORDER is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `summary` TEXT NOT NULL, `card_image` TEXT NOT NULL, `preview_image` TEXT NOT NULL, `background_color` TEXT NOT NULL, `status` INTEGER NOT NULL, `order` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`course_id`) REFERENCES `courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Courses have no foreign keys. lesson_count is a stored column and is not derived from
        // the lessons table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courses` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `eng_level` INTEGER NOT NULL, `eng_sub_level` INTEGER NOT NULL, `status` INTEGER NOT NULL, `order` INTEGER NOT NULL, `lesson_count` INTEGER NOT NULL, `is_paid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // course_progress_id has no foreign key to courses. course_with_data_view pairs the two
        // tables only by equal ids, so the progress row for course 3 is the one with
        // course_progress_id 3.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courses_progress` (`course_progress_id` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`course_progress_id`))");
        // The table references courses_progress with cascade, so deleting a course progress row
        // removes its lesson progress rows, and through the next table their exercise progress
        // rows. Like courses_progress, the key has no foreign key to lessons.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessons_progress` (`lesson_progress_id` INTEGER NOT NULL, `course_progress_id` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `lesson_status` INTEGER NOT NULL, PRIMARY KEY(`lesson_progress_id`), FOREIGN KEY(`course_progress_id`) REFERENCES `courses_progress`(`course_progress_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each exercise progress row belongs to one lesson progress row and is removed with it.
        // The caller supplies id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercises_progress` (`id` INTEGER NOT NULL, `lesson_progress_id` INTEGER NOT NULL, `section_id` INTEGER NOT NULL, `is_passed` INTEGER NOT NULL, `screen_type` INTEGER NOT NULL, `exercise_status` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lesson_progress_id`) REFERENCES `lessons_progress`(`lesson_progress_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Phrase ids come from the caller. image, definition and example may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrases` (`id` INTEGER NOT NULL, `phrase` TEXT NOT NULL, `translation` TEXT NOT NULL, `image` TEXT, `definition` TEXT, `example` TEXT, PRIMARY KEY(`id`))");
        // This mirrors vocabulary_words for phrases: at most one row per phrase, with box_num and
        // mistakes defaulting to 0, and it is removed when the phrase is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vocabulary_phrases` (`phrase_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `box_num` INTEGER NOT NULL DEFAULT 0, `mistakes` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_learn_date` INTEGER, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`phrase_id`), FOREIGN KEY(`phrase_id`) REFERENCES `phrases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This is a plain table keyed by a caller-supplied id, with a required default_show_time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_notifications` (`id` INTEGER NOT NULL, `default_show_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The table is keyed by the form text, so a given text maps to at most one word id, and
        // adding the same text for a second word breaks the key. Deleting a word removes all its
        // forms.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word_forms` (`word` TEXT NOT NULL, `word_id` INTEGER NOT NULL, PRIMARY KEY(`word`), FOREIGN KEY(`word_id`) REFERENCES `word_translation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The AUTOINCREMENT id allows many sessions per lesson. Sessions cascade from lessons,
        // which in turn cascade from courses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_lesson_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lesson_id` INTEGER NOT NULL, `session_time` INTEGER NOT NULL, FOREIGN KEY(`lesson_id`) REFERENCES `lessons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // There is one rating per content row, removed together with that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_rating` (`content_id` INTEGER NOT NULL, `is_positive` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`content_id`), FOREIGN KEY(`content_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Because of the INNER JOIN, only words that have a vocabulary row appear. The exact text
        // of each CREATE VIEW is repeated in onValidateSchema and compared with the file, so both
        // copies must be edited together.
        _db.execSQL("CREATE VIEW `vocabulary_word_with_translation` AS SELECT vocabulary_words.*, word_translation.* FROM word_translation INNER JOIN vocabulary_words ON word_translation.id = vocabulary_words.word_id");
        // The LEFT JOIN keeps every lesson. A lesson with no matching lessons_progress row shows
        // NULL in all the progress columns.
        _db.execSQL("CREATE VIEW `lesson_with_data_view` AS SELECT lessons.*, lessons_progress.* FROM lessons LEFT JOIN lessons_progress ON lessons.id = lessons_progress.lesson_progress_id");
        // The LEFT JOIN keeps every course. A course without a courses_progress row with the same
        // id gets NULL progress columns.
        _db.execSQL("CREATE VIEW `course_with_data_view` AS SELECT courses.*, courses_progress.* FROM courses LEFT JOIN courses_progress ON courses.id = courses_progress.course_progress_id");
        // The view yields one row per word-of-the-day date, joined to its word. The LEFT JOIN on
        // vocabulary_words leaves status NULL when that word is not in the vocabulary.
        _db.execSQL("CREATE VIEW `wod_with_translation` AS SELECT words_of_the_day.date, vocabulary_words.status, word_translation.* FROM word_translation INNER JOIN words_of_the_day ON word_translation.id = words_of_the_day.word_id LEFT JOIN vocabulary_words ON word_translation.id = vocabulary_words.word_id");
        // Only phrases with a vocabulary_phrases row appear, because the join is INNER.
        _db.execSQL("CREATE VIEW `vocabulary_phrase_with_phrase_entity` AS SELECT vocabulary_phrases.*, phrases.* FROM phrases INNER JOIN vocabulary_phrases ON phrases.id = vocabulary_phrases.phrase_id");
        // Every word appears. status comes from vocabulary_words and is NULL for words that were
        // never added.
        _db.execSQL("CREATE VIEW `word_with_vocabulary_status_view` AS SELECT word_translation.*, vocabulary_words.status FROM word_translation LEFT JOIN vocabulary_words ON word_translation.id = vocabulary_words.word_id");
        // This is Room's bookkeeping table. On every open, RoomOpenHelper reads the stored
        // identity hash from it to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row key keeps exactly one row. The hash literal must equal
        // the identity hash passed to RoomOpenHelper after the delegate, or later opens report a
        // schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ccf19f56ea2bc64a574e5bb7be17797')");
      }

      // Used when the configuration allows a destructive rebuild. It removes every table and view
      // so that createAllTables can start fresh. SQLite lets a table be dropped while a view still
      // names it, so dropping the views after the tables works. With foreign keys on, dropping a
      // parent first deletes its rows, and those deletes cascade into children that are dropped
      // later.
      @Override
      protected void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `user_sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `chapters`");
        _db.execSQL("DROP TABLE IF EXISTS `contents_last_reading_date`");
        _db.execSQL("DROP TABLE IF EXISTS `contents_bookmarked_date_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter_files`");
        _db.execSQL("DROP TABLE IF EXISTS `article_files`");
        _db.execSQL("DROP TABLE IF EXISTS `word_translation`");
        _db.execSQL("DROP TABLE IF EXISTS `word_translation_to_chapter_entity_join`");
        _db.execSQL("DROP TABLE IF EXISTS `word_translation_to_article_join`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_exercise_log`");
        _db.execSQL("DROP TABLE IF EXISTS `reader_config`");
        _db.execSQL("DROP TABLE IF EXISTS `vocabulary_words`");
        _db.execSQL("DROP TABLE IF EXISTS `words_of_the_day`");
        _db.execSQL("DROP TABLE IF EXISTS `translation_paragraphs`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `content_to_tag_join`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter_translation_paragraphs`");
        _db.execSQL("DROP TABLE IF EXISTS `books_last_read_chapters`");
        _db.execSQL("DROP TABLE IF EXISTS `lessons`");
        _db.execSQL("DROP TABLE IF EXISTS `courses`");
        _db.execSQL("DROP TABLE IF EXISTS `courses_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `lessons_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `exercises_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `phrases`");
        _db.execSQL("DROP TABLE IF EXISTS `vocabulary_phrases`");
        _db.execSQL("DROP TABLE IF EXISTS `system_notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `word_forms`");
        _db.execSQL("DROP TABLE IF EXISTS `user_lesson_sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `content_rating`");
        _db.execSQL("DROP VIEW IF EXISTS `vocabulary_word_with_translation`");
        _db.execSQL("DROP VIEW IF EXISTS `lesson_with_data_view`");
        _db.execSQL("DROP VIEW IF EXISTS `course_with_data_view`");
        _db.execSQL("DROP VIEW IF EXISTS `wod_with_translation`");
        _db.execSQL("DROP VIEW IF EXISTS `vocabulary_phrase_with_phrase_entity`");
        _db.execSQL("DROP VIEW IF EXISTS `word_with_vocabulary_status_view`");
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Registered callbacks are only required to be non-null here
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs once after createAllTables on a new file. It walks the registered callbacks and
      // requires each entry to be non-null, so a null entry throws NullPointerException here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs on every open, after any creation or migration has finished and before queries reach
      // the DAOs.
      @Override
      protected void onOpen(SupportSQLiteDatabase _db) {
        // Stores this connection in RoomDatabase's mDatabase field, so later transactions and the
        // tracker work through the same handle.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection. Without this line,
        // none of the ON DELETE CASCADE rules in the schema would act, and rows pointing at
        // missing parents could be written.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker's bookkeeping on this connection, so that writes made
        // through it can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Here each registered callback's onOpen is called with the connection, in list order,
        // after foreign keys and tracking are already in place.
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes the FTS content-sync
      // triggers that Room manages. This schema declares no FTS tables, and the shadow table map
      // in createInvalidationTracker is empty for the same reason.
      @Override
      protected void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are, in order: name, SQL type, not-null flag, primary key position (0
        // when the column is outside the key), default value as SQL text or null, and a last
        // argument that is 1 for every column in this method.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(21);
        // Key position 1 together with not-null true matches the NOT NULL PRIMARY KEY(id)
        // declaration in the users DDL.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUsers.put("is_email_confirmed", new TableInfo.Column("is_email_confirmed", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("is_trial", new TableInfo.Column("is_trial", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("native_language", new TableInfo.Column("native_language", "TEXT", true, 0, null, 1));
        _columnsUsers.put("motivation", new TableInfo.Column("motivation", "TEXT", true, 0, null, 1));
        _columnsUsers.put("language_level", new TableInfo.Column("language_level", "TEXT", true, 0, null, 1));
        _columnsUsers.put("lesson_duration", new TableInfo.Column("lesson_duration", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("lesson_weekdays", new TableInfo.Column("lesson_weekdays", "TEXT", true, 0, null, 1));
        _columnsUsers.put("lesson_time", new TableInfo.Column("lesson_time", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("target_language", new TableInfo.Column("target_language", "TEXT", true, 0, null, 1));
        _columnsUsers.put("vocab_daily_goal", new TableInfo.Column("vocab_daily_goal", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        // recommended_book is one of the three nullable users columns, so its flag is false,
        // matching the DDL.
        _columnsUsers.put("recommended_book", new TableInfo.Column("recommended_book", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("goalWriting", new TableInfo.Column("goalWriting", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("goalReading", new TableInfo.Column("goalReading", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("goalSpeaking", new TableInfo.Column("goalSpeaking", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("goalListening", new TableInfo.Column("goalListening", "INTEGER", true, 0, null, 1));
        // The empty foreign key and index sets state that users declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // A mismatch in the table name, any column, or the foreign keys takes this branch. For
        // example, changing email to NOT NULL in the DDL without editing this block would fail
        // here.
        if (! _infoUsers.equals(_existingUsers)) {
          // The message names the table and its entity class, then prints the expected and the
          // found shapes, so a failed migration shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "users(learn.english.lango.data.database.model.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSessions = new HashMap<String, TableInfo.Column>(3);
        // The not-null flag is false because an AUTOINCREMENT key is declared without NOT NULL.
        // Setting it to true would never match the live column.
        _columnsUserSessions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUserSessions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsUserSessions.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSessions = new TableInfo("user_sessions", _columnsUserSessions, _foreignKeysUserSessions, _indicesUserSessions);
        final TableInfo _existingUserSessions = TableInfo.read(_db, "user_sessions");
        if (! _infoUserSessions.equals(_existingUserSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "user_sessions(learn.english.lango.data.database.model.entities.UserSessionEntity).\n"
                  + " Expected:\n" + _infoUserSessions + "\n"
                  + " Found:\n" + _existingUserSessions);
        }
        // The 22 columns match the content DDL one for one. description, duration, author and
        // is_available_in_library are the ones marked nullable.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(22);
        _columnsContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsContent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsContent.put("words_quantity", new TableInfo.Column("words_quantity", "INTEGER", true, 0, null, 1));
        _columnsContent.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsContent.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsContent.put("card_image", new TableInfo.Column("card_image", "TEXT", true, 0, null, 1));
        _columnsContent.put("feature_image", new TableInfo.Column("feature_image", "TEXT", true, 0, null, 1));
        _columnsContent.put("is_available_in_library", new TableInfo.Column("is_available_in_library", "INTEGER", false, 0, null, 1));
        _columnsContent.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, 1));
        _columnsContent.put("is_featured", new TableInfo.Column("is_featured", "INTEGER", true, 0, null, 1));
        _columnsContent.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsContent.put("motivation", new TableInfo.Column("motivation", "TEXT", true, 0, null, 1));
        _columnsContent.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columnsContent.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsContent.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsContent.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
        _columnsContent.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
        _columnsContent.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsContent.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1));
        _columnsContent.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, 1));
        _columnsContent.put("background_color", new TableInfo.Column("background_color", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (! _infoContent.equals(_existingContent)) {
          return new RoomOpenHelper.ValidationResult(false, "content(learn.english.lango.data.database.model.entities.content.ContentEntity).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        final HashMap<String, TableInfo.Column> _columnsChapters = new HashMap<String, TableInfo.Column>(6);
        _columnsChapters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChapters.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0, null, 1));
        _columnsChapters.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsChapters.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, 1));
        _columnsChapters.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1));
        _columnsChapters.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapters = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. This one reads book_id to content.id, with
        // cascade on delete and no action on update.
        _foreignKeysChapters.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("book_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChapters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapters = new TableInfo("chapters", _columnsChapters, _foreignKeysChapters, _indicesChapters);
        final TableInfo _existingChapters = TableInfo.read(_db, "chapters");
        if (! _infoChapters.equals(_existingChapters)) {
          return new RoomOpenHelper.ValidationResult(false, "chapters(learn.english.lango.data.database.model.entities.content.ChapterEntity).\n"
                  + " Expected:\n" + _infoChapters + "\n"
                  + " Found:\n" + _existingChapters);
        }
        final HashMap<String, TableInfo.Column> _columnsContentsLastReadingDate = new HashMap<String, TableInfo.Column>(2);
        // content_id holds key position 1 and is also the child column of the cascade to content,
        // matching the DDL's shared key.
        _columnsContentsLastReadingDate.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, 1));
        _columnsContentsLastReadingDate.put("last_reading_date", new TableInfo.Column("last_reading_date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentsLastReadingDate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContentsLastReadingDate.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("content_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentsLastReadingDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentsLastReadingDate = new TableInfo("contents_last_reading_date", _columnsContentsLastReadingDate, _foreignKeysContentsLastReadingDate, _indicesContentsLastReadingDate);
        final TableInfo _existingContentsLastReadingDate = TableInfo.read(_db, "contents_last_reading_date");
        if (! _infoContentsLastReadingDate.equals(_existingContentsLastReadingDate)) {
          return new RoomOpenHelper.ValidationResult(false, "contents_last_reading_date(learn.english.lango.data.database.model.entities.content.ContentsLastReadingDateEntity).\n"
                  + " Expected:\n" + _infoContentsLastReadingDate + "\n"
                  + " Found:\n" + _existingContentsLastReadingDate);
        }
        final HashMap<String, TableInfo.Column> _columnsContentsBookmarkedDateEntity = new HashMap<String, TableInfo.Column>(2);
        // This has the same key-plus-foreign-key shape as the reading date table, checked against
        // contents_bookmarked_date_entity.
        _columnsContentsBookmarkedDateEntity.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, 1));
        _columnsContentsBookmarkedDateEntity.put("bookmarked_date", new TableInfo.Column("bookmarked_date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentsBookmarkedDateEntity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContentsBookmarkedDateEntity.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("content_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentsBookmarkedDateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentsBookmarkedDateEntity = new TableInfo("contents_bookmarked_date_entity", _columnsContentsBookmarkedDateEntity, _foreignKeysContentsBookmarkedDateEntity, _indicesContentsBookmarkedDateEntity);
        final TableInfo _existingContentsBookmarkedDateEntity = TableInfo.read(_db, "contents_bookmarked_date_entity");
        if (! _infoContentsBookmarkedDateEntity.equals(_existingContentsBookmarkedDateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "contents_bookmarked_date_entity(learn.english.lango.data.database.model.entities.content.ContentsBookmarkedDateEntity).\n"
                  + " Expected:\n" + _infoContentsBookmarkedDateEntity + "\n"
                  + " Found:\n" + _existingContentsBookmarkedDateEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChapterFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsChapterFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChapterFiles.put("epub_file", new TableInfo.Column("epub_file", "TEXT", false, 0, null, 1));
        _columnsChapterFiles.put("last_words_json_file", new TableInfo.Column("last_words_json_file", "TEXT", false, 0, null, 1));
        _columnsChapterFiles.put("last_translation_paragraphs_json_file", new TableInfo.Column("last_translation_paragraphs_json_file", "TEXT", false, 0, null, 1));
        _columnsChapterFiles.put("cfi", new TableInfo.Column("cfi", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterFiles = new HashSet<TableInfo.ForeignKey>(1);
        // The child and parent columns are both named id, which mirrors the shared key between
        // chapter_files and chapters.
        _foreignKeysChapterFiles.add(new TableInfo.ForeignKey("chapters", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChapterFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterFiles = new TableInfo("chapter_files", _columnsChapterFiles, _foreignKeysChapterFiles, _indicesChapterFiles);
        final TableInfo _existingChapterFiles = TableInfo.read(_db, "chapter_files");
        if (! _infoChapterFiles.equals(_existingChapterFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter_files(learn.english.lango.data.database.model.entities.content.ChapterFilesEntity).\n"
                  + " Expected:\n" + _infoChapterFiles + "\n"
                  + " Found:\n" + _existingChapterFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArticleFiles.put("epub_file", new TableInfo.Column("epub_file", "TEXT", false, 0, null, 1));
        _columnsArticleFiles.put("last_words_json_file", new TableInfo.Column("last_words_json_file", "TEXT", false, 0, null, 1));
        _columnsArticleFiles.put("last_translation_paragraphs_json_file", new TableInfo.Column("last_translation_paragraphs_json_file", "TEXT", false, 0, null, 1));
        _columnsArticleFiles.put("cfi", new TableInfo.Column("cfi", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleFiles = new HashSet<TableInfo.ForeignKey>(1);
        // This is the same shared-id link as chapter_files, but its parent table is content.
        _foreignKeysArticleFiles.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleFiles = new TableInfo("article_files", _columnsArticleFiles, _foreignKeysArticleFiles, _indicesArticleFiles);
        final TableInfo _existingArticleFiles = TableInfo.read(_db, "article_files");
        if (! _infoArticleFiles.equals(_existingArticleFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "article_files(learn.english.lango.data.database.model.entities.content.ArticleFilesEntity).\n"
                  + " Expected:\n" + _infoArticleFiles + "\n"
                  + " Found:\n" + _existingArticleFiles);
        }
        // Eleven columns. Apart from id, only lemma, forms, translations and is_train_with_image
        // are not-null.
        final HashMap<String, TableInfo.Column> _columnsWordTranslation = new HashMap<String, TableInfo.Column>(11);
        _columnsWordTranslation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWordTranslation.put("lemma", new TableInfo.Column("lemma", "TEXT", true, 0, null, 1));
        _columnsWordTranslation.put("forms", new TableInfo.Column("forms", "TEXT", true, 0, null, 1));
        _columnsWordTranslation.put("translations", new TableInfo.Column("translations", "TEXT", true, 0, null, 1));
        _columnsWordTranslation.put("pos", new TableInfo.Column("pos", "TEXT", false, 0, null, 1));
        _columnsWordTranslation.put("transcript", new TableInfo.Column("transcript", "TEXT", false, 0, null, 1));
        _columnsWordTranslation.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, 1));
        _columnsWordTranslation.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, 1));
        _columnsWordTranslation.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsWordTranslation.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
        _columnsWordTranslation.put("is_train_with_image", new TableInfo.Column("is_train_with_image", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordTranslation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordTranslation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordTranslation = new TableInfo("word_translation", _columnsWordTranslation, _foreignKeysWordTranslation, _indicesWordTranslation);
        final TableInfo _existingWordTranslation = TableInfo.read(_db, "word_translation");
        if (! _infoWordTranslation.equals(_existingWordTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "word_translation(learn.english.lango.data.database.model.entities.words.WordEntity).\n"
                  + " Expected:\n" + _infoWordTranslation + "\n"
                  + " Found:\n" + _existingWordTranslation);
        }
        final HashMap<String, TableInfo.Column> _columnsWordTranslationToChapterJoin = new HashMap<String, TableInfo.Column>(2);
        // Key positions 1 and 2 encode the composite key in the order (chapter_id, word_id).
        // Swapping the positions would no longer match the file.
        _columnsWordTranslationToChapterJoin.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 1, null, 1));
        _columnsWordTranslationToChapterJoin.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 2, null, 1));
        // Two foreign keys, one per side of the link, both cascading on delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordTranslationToChapterJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysWordTranslationToChapterJoin.add(new TableInfo.ForeignKey("chapters", "CASCADE", "NO ACTION", Arrays.asList("chapter_id"), Arrays.asList("id")));
        _foreignKeysWordTranslationToChapterJoin.add(new TableInfo.ForeignKey("word_translation", "CASCADE", "NO ACTION", Arrays.asList("word_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWordTranslationToChapterJoin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordTranslationToChapterJoin = new TableInfo("word_translation_to_chapter_entity_join", _columnsWordTranslationToChapterJoin, _foreignKeysWordTranslationToChapterJoin, _indicesWordTranslationToChapterJoin);
        final TableInfo _existingWordTranslationToChapterJoin = TableInfo.read(_db, "word_translation_to_chapter_entity_join");
        if (! _infoWordTranslationToChapterJoin.equals(_existingWordTranslationToChapterJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "word_translation_to_chapter_entity_join(learn.english.lango.data.database.model.joins.WordToChapterJoin).\n"
                  + " Expected:\n" + _infoWordTranslationToChapterJoin + "\n"
                  + " Found:\n" + _existingWordTranslationToChapterJoin);
        }
        final HashMap<String, TableInfo.Column> _columnsWordTranslationToArticleJoin = new HashMap<String, TableInfo.Column>(2);
        // The composite key is (article_id, word_id), and article_id points at content rather than
        // at article_files.
        _columnsWordTranslationToArticleJoin.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 1, null, 1));
        _columnsWordTranslationToArticleJoin.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordTranslationToArticleJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysWordTranslationToArticleJoin.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("article_id"), Arrays.asList("id")));
        _foreignKeysWordTranslationToArticleJoin.add(new TableInfo.ForeignKey("word_translation", "CASCADE", "NO ACTION", Arrays.asList("word_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWordTranslationToArticleJoin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordTranslationToArticleJoin = new TableInfo("word_translation_to_article_join", _columnsWordTranslationToArticleJoin, _foreignKeysWordTranslationToArticleJoin, _indicesWordTranslationToArticleJoin);
        final TableInfo _existingWordTranslationToArticleJoin = TableInfo.read(_db, "word_translation_to_article_join");
        if (! _infoWordTranslationToArticleJoin.equals(_existingWordTranslationToArticleJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "word_translation_to_article_join(learn.english.lango.data.database.model.joins.WordToArticleJoin).\n"
                  + " Expected:\n" + _infoWordTranslationToArticleJoin + "\n"
                  + " Found:\n" + _existingWordTranslationToArticleJoin);
        }
        final HashMap<String, TableInfo.Column> _columnsDailyExerciseLog = new HashMap<String, TableInfo.Column>(5);
        // This is an AUTOINCREMENT key, so not-null is false, like user_sessions.id.
        _columnsDailyExerciseLog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDailyExerciseLog.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsDailyExerciseLog.put("reading_seconds", new TableInfo.Column("reading_seconds", "INTEGER", false, 0, null, 1));
        _columnsDailyExerciseLog.put("words_trained", new TableInfo.Column("words_trained", "INTEGER", false, 0, null, 1));
        _columnsDailyExerciseLog.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyExerciseLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyExerciseLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyExerciseLog = new TableInfo("daily_exercise_log", _columnsDailyExerciseLog, _foreignKeysDailyExerciseLog, _indicesDailyExerciseLog);
        final TableInfo _existingDailyExerciseLog = TableInfo.read(_db, "daily_exercise_log");
        if (! _infoDailyExerciseLog.equals(_existingDailyExerciseLog)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_exercise_log(learn.english.lango.data.database.model.entities.DailyExerciseLogEntity).\n"
                  + " Expected:\n" + _infoDailyExerciseLog + "\n"
                  + " Found:\n" + _existingDailyExerciseLog);
        }
        final HashMap<String, TableInfo.Column> _columnsReaderConfig = new HashMap<String, TableInfo.Column>(3);
        // reader_config has three required integer columns and no links to other tables.
        _columnsReaderConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReaderConfig.put("textSize", new TableInfo.Column("textSize", "INTEGER", true, 0, null, 1));
        _columnsReaderConfig.put("ttsSpeed", new TableInfo.Column("ttsSpeed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderConfig = new TableInfo("reader_config", _columnsReaderConfig, _foreignKeysReaderConfig, _indicesReaderConfig);
        final TableInfo _existingReaderConfig = TableInfo.read(_db, "reader_config");
        if (! _infoReaderConfig.equals(_existingReaderConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "reader_config(learn.english.lango.data.database.model.entities.ReaderConfigEntity).\n"
                  + " Expected:\n" + _infoReaderConfig + "\n"
                  + " Found:\n" + _existingReaderConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsVocabularyWords = new HashMap<String, TableInfo.Column>(8);
        _columnsVocabularyWords.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 1, null, 1));
        _columnsVocabularyWords.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        // The default is given as the SQL text 0 to match DEFAULT 0 in the DDL. Removing the
        // default in one place but not the other fails validation.
        _columnsVocabularyWords.put("box_num", new TableInfo.Column("box_num", "INTEGER", true, 0, "0", 1));
        _columnsVocabularyWords.put("mistakes", new TableInfo.Column("mistakes", "INTEGER", true, 0, "0", 1));
        _columnsVocabularyWords.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsVocabularyWords.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsVocabularyWords.put("last_learn_date", new TableInfo.Column("last_learn_date", "INTEGER", false, 0, null, 1));
        _columnsVocabularyWords.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVocabularyWords = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVocabularyWords.add(new TableInfo.ForeignKey("word_translation", "CASCADE", "NO ACTION", Arrays.asList("word_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVocabularyWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVocabularyWords = new TableInfo("vocabulary_words", _columnsVocabularyWords, _foreignKeysVocabularyWords, _indicesVocabularyWords);
        final TableInfo _existingVocabularyWords = TableInfo.read(_db, "vocabulary_words");
        if (! _infoVocabularyWords.equals(_existingVocabularyWords)) {
          return new RoomOpenHelper.ValidationResult(false, "vocabulary_words(learn.english.lango.data.database.model.entities.words.VocabularyWordEntity).\n"
                  + " Expected:\n" + _infoVocabularyWords + "\n"
                  + " Found:\n" + _existingVocabularyWords);
        }
        final HashMap<String, TableInfo.Column> _columnsWordsOfTheDay = new HashMap<String, TableInfo.Column>(2);
        // date is the single-column key, so the check enforces one word per date value.
        _columnsWordsOfTheDay.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
        _columnsWordsOfTheDay.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordsOfTheDay = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWordsOfTheDay.add(new TableInfo.ForeignKey("word_translation", "CASCADE", "NO ACTION", Arrays.asList("word_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWordsOfTheDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordsOfTheDay = new TableInfo("words_of_the_day", _columnsWordsOfTheDay, _foreignKeysWordsOfTheDay, _indicesWordsOfTheDay);
        final TableInfo _existingWordsOfTheDay = TableInfo.read(_db, "words_of_the_day");
        if (! _infoWordsOfTheDay.equals(_existingWordsOfTheDay)) {
          return new RoomOpenHelper.ValidationResult(false, "words_of_the_day(learn.english.lango.data.database.model.entities.words.WordOfTheDayEntity).\n"
                  + " Expected:\n" + _infoWordsOfTheDay + "\n"
                  + " Found:\n" + _existingWordsOfTheDay);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslationParagraphs = new HashMap<String, TableInfo.Column>(4);
        // This is an AUTOINCREMENT key, hence nullable in the check, and the table has a single
        // cascading link to content.
        _columnsTranslationParagraphs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTranslationParagraphs.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, 1));
        _columnsTranslationParagraphs.put("paragraph_id", new TableInfo.Column("paragraph_id", "TEXT", true, 0, null, 1));
        _columnsTranslationParagraphs.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationParagraphs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTranslationParagraphs.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("content_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTranslationParagraphs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslationParagraphs = new TableInfo("translation_paragraphs", _columnsTranslationParagraphs, _foreignKeysTranslationParagraphs, _indicesTranslationParagraphs);
        final TableInfo _existingTranslationParagraphs = TableInfo.read(_db, "translation_paragraphs");
        if (! _infoTranslationParagraphs.equals(_existingTranslationParagraphs)) {
          return new RoomOpenHelper.ValidationResult(false, "translation_paragraphs(learn.english.lango.data.database.model.entities.content.TranslationParagraphEntity).\n"
                  + " Expected:\n" + _infoTranslationParagraphs + "\n"
                  + " Found:\n" + _existingTranslationParagraphs);
        }
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(4);
        // Tags have four required columns and no foreign keys.
        _columnsTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTags.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTags.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsTags.put("applicable_content", new TableInfo.Column("applicable_content", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (! _infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(learn.english.lango.data.database.model.entities.TagEntity).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        final HashMap<String, TableInfo.Column> _columnsContentToTagJoin = new HashMap<String, TableInfo.Column>(2);
        _columnsContentToTagJoin.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, 1));
        // Position 2 places tag_id second in the composite key after content_id.
        _columnsContentToTagJoin.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentToTagJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysContentToTagJoin.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("content_id"), Arrays.asList("id")));
        _foreignKeysContentToTagJoin.add(new TableInfo.ForeignKey("tags", "CASCADE", "NO ACTION", Arrays.asList("tag_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentToTagJoin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentToTagJoin = new TableInfo("content_to_tag_join", _columnsContentToTagJoin, _foreignKeysContentToTagJoin, _indicesContentToTagJoin);
        final TableInfo _existingContentToTagJoin = TableInfo.read(_db, "content_to_tag_join");
        if (! _infoContentToTagJoin.equals(_existingContentToTagJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "content_to_tag_join(learn.english.lango.data.database.model.joins.ContentToTagJoin).\n"
                  + " Expected:\n" + _infoContentToTagJoin + "\n"
                  + " Found:\n" + _existingContentToTagJoin);
        }
        final HashMap<String, TableInfo.Column> _columnsChapterTranslationParagraphs = new HashMap<String, TableInfo.Column>(4);
        // This is the chapter-level paragraph table, with an AUTOINCREMENT key and a cascade to
        // chapters.
        _columnsChapterTranslationParagraphs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsChapterTranslationParagraphs.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, 1));
        _columnsChapterTranslationParagraphs.put("paragraph_id", new TableInfo.Column("paragraph_id", "TEXT", true, 0, null, 1));
        _columnsChapterTranslationParagraphs.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterTranslationParagraphs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChapterTranslationParagraphs.add(new TableInfo.ForeignKey("chapters", "CASCADE", "NO ACTION", Arrays.asList("chapter_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChapterTranslationParagraphs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterTranslationParagraphs = new TableInfo("chapter_translation_paragraphs", _columnsChapterTranslationParagraphs, _foreignKeysChapterTranslationParagraphs, _indicesChapterTranslationParagraphs);
        final TableInfo _existingChapterTranslationParagraphs = TableInfo.read(_db, "chapter_translation_paragraphs");
        if (! _infoChapterTranslationParagraphs.equals(_existingChapterTranslationParagraphs)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter_translation_paragraphs(learn.english.lango.data.database.model.entities.content.ChapterTranslationParagraphEntity).\n"
                  + " Expected:\n" + _infoChapterTranslationParagraphs + "\n"
                  + " Found:\n" + _existingChapterTranslationParagraphs);
        }
        final HashMap<String, TableInfo.Column> _columnsBooksLastReadChapters = new HashMap<String, TableInfo.Column>(3);
        _columnsBooksLastReadChapters.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, 1));
        _columnsBooksLastReadChapters.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, 1));
        _columnsBooksLastReadChapters.put("cfi", new TableInfo.Column("cfi", "TEXT", true, 0, null, 1));
        // Two foreign keys are expected, one to content through book_id and one to chapters
        // through chapter_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooksLastReadChapters = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBooksLastReadChapters.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("book_id"), Arrays.asList("id")));
        _foreignKeysBooksLastReadChapters.add(new TableInfo.ForeignKey("chapters", "CASCADE", "NO ACTION", Arrays.asList("chapter_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBooksLastReadChapters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooksLastReadChapters = new TableInfo("books_last_read_chapters", _columnsBooksLastReadChapters, _foreignKeysBooksLastReadChapters, _indicesBooksLastReadChapters);
        final TableInfo _existingBooksLastReadChapters = TableInfo.read(_db, "books_last_read_chapters");
        if (! _infoBooksLastReadChapters.equals(_existingBooksLastReadChapters)) {
          return new RoomOpenHelper.ValidationResult(false, "books_last_read_chapters(learn.english.lango.data.database.model.entities.content.BooksLastReadChapterEntity).\n"
                  + " Expected:\n" + _infoBooksLastReadChapters + "\n"
                  + " Found:\n" + _existingBooksLastReadChapters);
        }
        // Eleven lessons columns, all not-null. background_color is TEXT here, while content
        // stores its background_color as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(11);
        _columnsLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLessons.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, 1));
        _columnsLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLessons.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsLessons.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
        _columnsLessons.put("card_image", new TableInfo.Column("card_image", "TEXT", true, 0, null, 1));
        _columnsLessons.put("preview_image", new TableInfo.Column("preview_image", "TEXT", true, 0, null, 1));
        _columnsLessons.put("background_color", new TableInfo.Column("background_color", "TEXT", true, 0, null, 1));
        _columnsLessons.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        // The map key is the bare name order. The backticks in the DDL are SQL quoting only and
        // are not part of the column name.
        _columnsLessons.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsLessons.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLessons.add(new TableInfo.ForeignKey("courses", "CASCADE", "NO ACTION", Arrays.asList("course_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final TableInfo _existingLessons = TableInfo.read(_db, "lessons");
        if (! _infoLessons.equals(_existingLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "lessons(learn.english.lango.data.database.model.entities.courses.LessonEntity).\n"
                  + " Expected:\n" + _infoLessons + "\n"
                  + " Found:\n" + _existingLessons);
        }
        // Ten courses columns, all not-null, with no foreign keys, matching the DDL.
        final HashMap<String, TableInfo.Column> _columnsCourses = new HashMap<String, TableInfo.Column>(10);
        _columnsCourses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCourses.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCourses.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCourses.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        _columnsCourses.put("eng_level", new TableInfo.Column("eng_level", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("eng_sub_level", new TableInfo.Column("eng_sub_level", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("lesson_count", new TableInfo.Column("lesson_count", "INTEGER", true, 0, null, 1));
        _columnsCourses.put("is_paid", new TableInfo.Column("is_paid", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourses = new TableInfo("courses", _columnsCourses, _foreignKeysCourses, _indicesCourses);
        final TableInfo _existingCourses = TableInfo.read(_db, "courses");
        if (! _infoCourses.equals(_existingCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "courses(learn.english.lango.data.database.model.entities.courses.CourseEntity).\n"
                  + " Expected:\n" + _infoCourses + "\n"
                  + " Found:\n" + _existingCourses);
        }
        final HashMap<String, TableInfo.Column> _columnsCoursesProgress = new HashMap<String, TableInfo.Column>(2);
        // The single key column has no foreign key. Its link to courses exists only through the
        // view's join on equal ids.
        _columnsCoursesProgress.put("course_progress_id", new TableInfo.Column("course_progress_id", "INTEGER", true, 1, null, 1));
        _columnsCoursesProgress.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoursesProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoursesProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoursesProgress = new TableInfo("courses_progress", _columnsCoursesProgress, _foreignKeysCoursesProgress, _indicesCoursesProgress);
        final TableInfo _existingCoursesProgress = TableInfo.read(_db, "courses_progress");
        if (! _infoCoursesProgress.equals(_existingCoursesProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "courses_progress(learn.english.lango.data.database.model.entities.courses.CourseProgressEntity).\n"
                  + " Expected:\n" + _infoCoursesProgress + "\n"
                  + " Found:\n" + _existingCoursesProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonsProgress = new HashMap<String, TableInfo.Column>(6);
        _columnsLessonsProgress.put("lesson_progress_id", new TableInfo.Column("lesson_progress_id", "INTEGER", true, 1, null, 1));
        _columnsLessonsProgress.put("course_progress_id", new TableInfo.Column("course_progress_id", "INTEGER", true, 0, null, 1));
        _columnsLessonsProgress.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, 1));
        _columnsLessonsProgress.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1));
        _columnsLessonsProgress.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1));
        _columnsLessonsProgress.put("lesson_status", new TableInfo.Column("lesson_status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonsProgress = new HashSet<TableInfo.ForeignKey>(1);
        // Parent and child column share the name course_progress_id. The reference targets
        // courses_progress, not courses.
        _foreignKeysLessonsProgress.add(new TableInfo.ForeignKey("courses_progress", "CASCADE", "NO ACTION", Arrays.asList("course_progress_id"), Arrays.asList("course_progress_id")));
        final HashSet<TableInfo.Index> _indicesLessonsProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonsProgress = new TableInfo("lessons_progress", _columnsLessonsProgress, _foreignKeysLessonsProgress, _indicesLessonsProgress);
        final TableInfo _existingLessonsProgress = TableInfo.read(_db, "lessons_progress");
        if (! _infoLessonsProgress.equals(_existingLessonsProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "lessons_progress(learn.english.lango.data.database.model.entities.courses.LessonProgressEntity).\n"
                  + " Expected:\n" + _infoLessonsProgress + "\n"
                  + " Found:\n" + _existingLessonsProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsExercisesProgress = new HashMap<String, TableInfo.Column>(6);
        _columnsExercisesProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExercisesProgress.put("lesson_progress_id", new TableInfo.Column("lesson_progress_id", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgress.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgress.put("is_passed", new TableInfo.Column("is_passed", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgress.put("screen_type", new TableInfo.Column("screen_type", "INTEGER", true, 0, null, 1));
        _columnsExercisesProgress.put("exercise_status", new TableInfo.Column("exercise_status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercisesProgress = new HashSet<TableInfo.ForeignKey>(1);
        // Exercise progress links to lessons_progress through lesson_progress_id on both sides.
        _foreignKeysExercisesProgress.add(new TableInfo.ForeignKey("lessons_progress", "CASCADE", "NO ACTION", Arrays.asList("lesson_progress_id"), Arrays.asList("lesson_progress_id")));
        final HashSet<TableInfo.Index> _indicesExercisesProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercisesProgress = new TableInfo("exercises_progress", _columnsExercisesProgress, _foreignKeysExercisesProgress, _indicesExercisesProgress);
        final TableInfo _existingExercisesProgress = TableInfo.read(_db, "exercises_progress");
        if (! _infoExercisesProgress.equals(_existingExercisesProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "exercises_progress(learn.english.lango.data.database.model.entities.courses.ExerciseProgressEntity).\n"
                  + " Expected:\n" + _infoExercisesProgress + "\n"
                  + " Found:\n" + _existingExercisesProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsPhrases = new HashMap<String, TableInfo.Column>(6);
        // phrases has three nullable columns: image, definition and example.
        _columnsPhrases.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPhrases.put("phrase", new TableInfo.Column("phrase", "TEXT", true, 0, null, 1));
        _columnsPhrases.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
        _columnsPhrases.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsPhrases.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, 1));
        _columnsPhrases.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhrases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhrases = new TableInfo("phrases", _columnsPhrases, _foreignKeysPhrases, _indicesPhrases);
        final TableInfo _existingPhrases = TableInfo.read(_db, "phrases");
        if (! _infoPhrases.equals(_existingPhrases)) {
          return new RoomOpenHelper.ValidationResult(false, "phrases(learn.english.lango.data.database.model.entities.words.PhraseEntity).\n"
                  + " Expected:\n" + _infoPhrases + "\n"
                  + " Found:\n" + _existingPhrases);
        }
        final HashMap<String, TableInfo.Column> _columnsVocabularyPhrases = new HashMap<String, TableInfo.Column>(8);
        _columnsVocabularyPhrases.put("phrase_id", new TableInfo.Column("phrase_id", "INTEGER", true, 1, null, 1));
        _columnsVocabularyPhrases.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        // The defaults of 0 on box_num and mistakes repeat the vocabulary_words pattern and must
        // match the DDL text.
        _columnsVocabularyPhrases.put("box_num", new TableInfo.Column("box_num", "INTEGER", true, 0, "0", 1));
        _columnsVocabularyPhrases.put("mistakes", new TableInfo.Column("mistakes", "INTEGER", true, 0, "0", 1));
        _columnsVocabularyPhrases.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsVocabularyPhrases.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsVocabularyPhrases.put("last_learn_date", new TableInfo.Column("last_learn_date", "INTEGER", false, 0, null, 1));
        _columnsVocabularyPhrases.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVocabularyPhrases = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVocabularyPhrases.add(new TableInfo.ForeignKey("phrases", "CASCADE", "NO ACTION", Arrays.asList("phrase_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVocabularyPhrases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVocabularyPhrases = new TableInfo("vocabulary_phrases", _columnsVocabularyPhrases, _foreignKeysVocabularyPhrases, _indicesVocabularyPhrases);
        final TableInfo _existingVocabularyPhrases = TableInfo.read(_db, "vocabulary_phrases");
        if (! _infoVocabularyPhrases.equals(_existingVocabularyPhrases)) {
          return new RoomOpenHelper.ValidationResult(false, "vocabulary_phrases(learn.english.lango.data.database.model.entities.words.VocabularyPhraseEntity).\n"
                  + " Expected:\n" + _infoVocabularyPhrases + "\n"
                  + " Found:\n" + _existingVocabularyPhrases);
        }
        final HashMap<String, TableInfo.Column> _columnsSystemNotifications = new HashMap<String, TableInfo.Column>(2);
        // system_notifications has two required integer columns and no links.
        _columnsSystemNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSystemNotifications.put("default_show_time", new TableInfo.Column("default_show_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemNotifications = new TableInfo("system_notifications", _columnsSystemNotifications, _foreignKeysSystemNotifications, _indicesSystemNotifications);
        final TableInfo _existingSystemNotifications = TableInfo.read(_db, "system_notifications");
        if (! _infoSystemNotifications.equals(_existingSystemNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "system_notifications(learn.english.lango.data.database.model.entities.SystemNotificationDataEntity).\n"
                  + " Expected:\n" + _infoSystemNotifications + "\n"
                  + " Found:\n" + _existingSystemNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsWordForms = new HashMap<String, TableInfo.Column>(2);
        // A TEXT primary key at position 1, not-null as declared. The form string itself is the
        // row identity.
        _columnsWordForms.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, 1));
        _columnsWordForms.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordForms = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWordForms.add(new TableInfo.ForeignKey("word_translation", "CASCADE", "NO ACTION", Arrays.asList("word_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWordForms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordForms = new TableInfo("word_forms", _columnsWordForms, _foreignKeysWordForms, _indicesWordForms);
        final TableInfo _existingWordForms = TableInfo.read(_db, "word_forms");
        if (! _infoWordForms.equals(_existingWordForms)) {
          return new RoomOpenHelper.ValidationResult(false, "word_forms(learn.english.lango.data.database.model.entities.words.WordFormsEntity).\n"
                  + " Expected:\n" + _infoWordForms + "\n"
                  + " Found:\n" + _existingWordForms);
        }
        final HashMap<String, TableInfo.Column> _columnsUserLessonSessions = new HashMap<String, TableInfo.Column>(3);
        // This is an AUTOINCREMENT key, hence nullable in the check. Rows cascade from lessons.
        _columnsUserLessonSessions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUserLessonSessions.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 0, null, 1));
        _columnsUserLessonSessions.put("session_time", new TableInfo.Column("session_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLessonSessions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserLessonSessions.add(new TableInfo.ForeignKey("lessons", "CASCADE", "NO ACTION", Arrays.asList("lesson_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserLessonSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLessonSessions = new TableInfo("user_lesson_sessions", _columnsUserLessonSessions, _foreignKeysUserLessonSessions, _indicesUserLessonSessions);
        final TableInfo _existingUserLessonSessions = TableInfo.read(_db, "user_lesson_sessions");
        if (! _infoUserLessonSessions.equals(_existingUserLessonSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "user_lesson_sessions(learn.english.lango.data.database.model.entities.courses.UserLessonSessionEntity).\n"
                  + " Expected:\n" + _infoUserLessonSessions + "\n"
                  + " Found:\n" + _existingUserLessonSessions);
        }
        final HashMap<String, TableInfo.Column> _columnsContentRating = new HashMap<String, TableInfo.Column>(3);
        // content_id is both key and foreign key, so the check enforces one rating per content
        // row.
        _columnsContentRating.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, 1));
        _columnsContentRating.put("is_positive", new TableInfo.Column("is_positive", "INTEGER", true, 0, null, 1));
        _columnsContentRating.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentRating = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContentRating.add(new TableInfo.ForeignKey("content", "CASCADE", "NO ACTION", Arrays.asList("content_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentRating = new TableInfo("content_rating", _columnsContentRating, _foreignKeysContentRating, _indicesContentRating);
        final TableInfo _existingContentRating = TableInfo.read(_db, "content_rating");
        if (! _infoContentRating.equals(_existingContentRating)) {
          return new RoomOpenHelper.ValidationResult(false, "content_rating(learn.english.lango.data.database.model.entities.content.ContentRating).\n"
                  + " Expected:\n" + _infoContentRating + "\n"
                  + " Found:\n" + _existingContentRating);
        }
        // ViewInfo compares only the view name and its full SQL text as stored in sqlite_master.
        // This string must be identical to the statement in createAllTables, including spacing and
        // backticks.
        final ViewInfo _viewVocabularyWordWithTranslation = new ViewInfo("vocabulary_word_with_translation", "CREATE VIEW `vocabulary_word_with_translation` AS SELECT vocabulary_words.*, word_translation.* FROM word_translation INNER JOIN vocabulary_words ON word_translation.id = vocabulary_words.word_id");
        final ViewInfo _existingVocabularyWordWithTranslation = ViewInfo.read(_db, "vocabulary_word_with_translation");
        if (! _viewVocabularyWordWithTranslation.equals(_existingVocabularyWordWithTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "vocabulary_word_with_translation(learn.english.lango.data.database.model.views.VocabularyWordWithWordView).\n"
                  + " Expected:\n" + _viewVocabularyWordWithTranslation + "\n"
                  + " Found:\n" + _existingVocabularyWordWithTranslation);
        }
        // This must match the lesson_with_data_view statement in createAllTables character for
        // character, including the LEFT JOIN.
        final ViewInfo _viewLessonWithDataView = new ViewInfo("lesson_with_data_view", "CREATE VIEW `lesson_with_data_view` AS SELECT lessons.*, lessons_progress.* FROM lessons LEFT JOIN lessons_progress ON lessons.id = lessons_progress.lesson_progress_id");
        final ViewInfo _existingLessonWithDataView = ViewInfo.read(_db, "lesson_with_data_view");
        if (! _viewLessonWithDataView.equals(_existingLessonWithDataView)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_with_data_view(learn.english.lango.data.database.model.views.LessonWithDataView).\n"
                  + " Expected:\n" + _viewLessonWithDataView + "\n"
                  + " Found:\n" + _existingLessonWithDataView);
        }
        // This must match the course_with_data_view statement exactly. Any edit to the join
        // condition has to be made in both places.
        final ViewInfo _viewCourseWithDataView = new ViewInfo("course_with_data_view", "CREATE VIEW `course_with_data_view` AS SELECT courses.*, courses_progress.* FROM courses LEFT JOIN courses_progress ON courses.id = courses_progress.course_progress_id");
        final ViewInfo _existingCourseWithDataView = ViewInfo.read(_db, "course_with_data_view");
        if (! _viewCourseWithDataView.equals(_existingCourseWithDataView)) {
          return new RoomOpenHelper.ValidationResult(false, "course_with_data_view(learn.english.lango.data.database.model.views.CourseWithDataView).\n"
                  + " Expected:\n" + _viewCourseWithDataView + "\n"
                  + " Found:\n" + _existingCourseWithDataView);
        }
        // This three-table statement must match createAllTables exactly, and its base tables must
        // stay listed in createInvalidationTracker.
        final ViewInfo _viewWodWithTranslation = new ViewInfo("wod_with_translation", "CREATE VIEW `wod_with_translation` AS SELECT words_of_the_day.date, vocabulary_words.status, word_translation.* FROM word_translation INNER JOIN words_of_the_day ON word_translation.id = words_of_the_day.word_id LEFT JOIN vocabulary_words ON word_translation.id = vocabulary_words.word_id");
        final ViewInfo _existingWodWithTranslation = ViewInfo.read(_db, "wod_with_translation");
        if (! _viewWodWithTranslation.equals(_existingWodWithTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "wod_with_translation(learn.english.lango.data.database.model.views.WodWithWordView).\n"
                  + " Expected:\n" + _viewWodWithTranslation + "\n"
                  + " Found:\n" + _existingWodWithTranslation);
        }
        // This must match the vocabulary_phrase_with_phrase_entity statement exactly, including
        // the INNER JOIN.
        final ViewInfo _viewVocabularyPhraseWithPhraseEntity = new ViewInfo("vocabulary_phrase_with_phrase_entity", "CREATE VIEW `vocabulary_phrase_with_phrase_entity` AS SELECT vocabulary_phrases.*, phrases.* FROM phrases INNER JOIN vocabulary_phrases ON phrases.id = vocabulary_phrases.phrase_id");
        final ViewInfo _existingVocabularyPhraseWithPhraseEntity = ViewInfo.read(_db, "vocabulary_phrase_with_phrase_entity");
        if (! _viewVocabularyPhraseWithPhraseEntity.equals(_existingVocabularyPhraseWithPhraseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "vocabulary_phrase_with_phrase_entity(learn.english.lango.data.database.model.views.VocabularyPhraseWithPhraseView).\n"
                  + " Expected:\n" + _viewVocabularyPhraseWithPhraseEntity + "\n"
                  + " Found:\n" + _existingVocabularyPhraseWithPhraseEntity);
        }
        // This is the last view check and must match word_with_vocabulary_status_view in
        // createAllTables exactly.
        final ViewInfo _viewWordWithVocabularyStatusView = new ViewInfo("word_with_vocabulary_status_view", "CREATE VIEW `word_with_vocabulary_status_view` AS SELECT word_translation.*, vocabulary_words.status FROM word_translation LEFT JOIN vocabulary_words ON word_translation.id = vocabulary_words.word_id");
        final ViewInfo _existingWordWithVocabularyStatusView = ViewInfo.read(_db, "word_with_vocabulary_status_view");
        if (! _viewWordWithVocabularyStatusView.equals(_existingWordWithVocabularyStatusView)) {
          return new RoomOpenHelper.ValidationResult(false, "word_with_vocabulary_status_view(learn.english.lango.data.database.model.views.WordWithVocabularyStatusView).\n"
                  + " Expected:\n" + _viewWordWithVocabularyStatusView + "\n"
                  + " Found:\n" + _existingWordWithVocabularyStatusView);
        }
        // Reached only when every table and view matched. A success result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is needed after migrations. The first string passed after the delegate is the
      // identity hash, which must equal the value inserted into room_master_table. The second is a
      // legacy hash that RoomOpenHelper also accepts from files written under an earlier hashing
      // scheme.
      @Override
      protected void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "7ccf19f56ea2bc64a574e5bb7be17797", "cc9a93b8e966e6c78b22980228c6ed10");
    // Reads the context and the file name from the configuration. A null name makes the SQLite
    // open helper use an in-memory database instead of a file.
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected before the helper configuration is built, because the builder
    // needs it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Combines the context, the name and the RoomOpenHelper callback, so every create, upgrade and
    // open event on the file is routed through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration builds the actual helper. The file is not opened here;
    // that happens on the first getWritableDatabase or getReadableDatabase call.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Builds the tracker that tells query observers which tables changed. The shadow table map stays
   * empty because the schema has no FTS tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the base tables it reads, so an observer of a view is notified when any of
    // those tables changes. For example, a write to vocabulary_words invalidates
    // vocabulary_word_with_translation, wod_with_translation and word_with_vocabulary_status_view.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(6);
    HashSet<String> _vocabularyWordsIncludedTables = new HashSet<String>(2);
    _vocabularyWordsIncludedTables.add("word_translation");
    _vocabularyWordsIncludedTables.add("vocabulary_words");
    _viewTables.put("vocabulary_word_with_translation", _vocabularyWordsIncludedTables);
    HashSet<String> _vocabularyLessonsIncludedTables = new HashSet<String>(2);
    _vocabularyLessonsIncludedTables.add("lessons");
    _vocabularyLessonsIncludedTables.add("lessons_progress");
    _viewTables.put("lesson_with_data_view", _vocabularyLessonsIncludedTables);
    HashSet<String> _coursesIncludedTables = new HashSet<String>(2);
    _coursesIncludedTables.add("courses");
    _coursesIncludedTables.add("courses_progress");
    _viewTables.put("course_with_data_view", _coursesIncludedTables);
    // wod_with_translation reads three tables, so its set has three entries. Each set must list
    // every table named in that view's FROM and JOIN clauses, or changes to an unlisted table
    // would not reach its observers.
    HashSet<String> _wodksIncludedTables = new HashSet<String>(3);
    _wodksIncludedTables.add("word_translation");
    _wodksIncludedTables.add("words_of_the_day");
    _wodksIncludedTables.add("vocabulary_words");
    _viewTables.put("wod_with_translation", _wodksIncludedTables);
    HashSet<String> _vocabularyPhraseWithPhraseEntityIncludedTables = new HashSet<String>(2);
    _vocabularyPhraseWithPhraseEntityIncludedTables.add("phrases");
    _vocabularyPhraseWithPhraseEntityIncludedTables.add("vocabulary_phrases");
    _viewTables.put("vocabulary_phrase_with_phrase_entity", _vocabularyPhraseWithPhraseEntityIncludedTables);
    HashSet<String> _wordWithVocabularyStatusViewIncludedTables = new HashSet<String>(2);
    _wordWithVocabularyStatusViewIncludedTables.add("word_translation");
    _wordWithVocabularyStatusViewIncludedTables.add("vocabulary_words");
    _viewTables.put("word_with_vocabulary_status_view", _wordWithVocabularyStatusViewIncludedTables);
    // The table names follow creation order, and the tracker identifies each table by its position
    // in this list. A table left out of the list cannot be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","user_sessions","content","chapters","contents_last_reading_date","contents_bookmarked_date_entity","chapter_files","article_files","word_translation","word_translation_to_chapter_entity_join","word_translation_to_article_join","daily_exercise_log","reader_config","vocabulary_words","words_of_the_day","translation_paragraphs","tags","content_to_tag_join","chapter_translation_paragraphs","books_last_read_chapters","lessons","courses","courses_progress","lessons_progress","exercises_progress","phrases","vocabulary_phrases","system_notifications","word_forms","user_lesson_sessions","content_rating");
  }

  /**
   * Deletes every row from all 31 tables but keeps the schema, then checkpoints and compacts the
   * file. assertNotMainThread throws on the main thread unless the builder allowed main-thread
   * queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // With this flag true, the transaction defers foreign key checks, and enforcement stays on
    // throughout.
    final boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // A single transaction wraps all the deletes, so a failure part-way through leaves every
      // table as it was.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys postpones constraint checks to commit, and SQLite resets it when the
        // transaction ends, so the deletes need not follow parent-child order. Cascades still act
        // at once: deleting content already empties chapters and the other child tables, so the
        // later statements find those tables empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_sessions`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `chapters`");
      _db.execSQL("DELETE FROM `contents_last_reading_date`");
      _db.execSQL("DELETE FROM `contents_bookmarked_date_entity`");
      _db.execSQL("DELETE FROM `chapter_files`");
      _db.execSQL("DELETE FROM `article_files`");
      _db.execSQL("DELETE FROM `word_translation`");
      _db.execSQL("DELETE FROM `word_translation_to_chapter_entity_join`");
      _db.execSQL("DELETE FROM `word_translation_to_article_join`");
      _db.execSQL("DELETE FROM `daily_exercise_log`");
      _db.execSQL("DELETE FROM `reader_config`");
      _db.execSQL("DELETE FROM `vocabulary_words`");
      _db.execSQL("DELETE FROM `words_of_the_day`");
      _db.execSQL("DELETE FROM `translation_paragraphs`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `content_to_tag_join`");
      _db.execSQL("DELETE FROM `chapter_translation_paragraphs`");
      _db.execSQL("DELETE FROM `books_last_read_chapters`");
      _db.execSQL("DELETE FROM `lessons`");
      _db.execSQL("DELETE FROM `courses`");
      _db.execSQL("DELETE FROM `courses_progress`");
      _db.execSQL("DELETE FROM `lessons_progress`");
      _db.execSQL("DELETE FROM `exercises_progress`");
      _db.execSQL("DELETE FROM `phrases`");
      _db.execSQL("DELETE FROM `vocabulary_phrases`");
      _db.execSQL("DELETE FROM `system_notifications`");
      _db.execSQL("DELETE FROM `word_forms`");
      _db.execSQL("DELETE FROM `user_lesson_sessions`");
      _db.execSQL("DELETE FROM `content_rating`");
      // Marks the transaction as successful. If any delete throws first, this line is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not a delete threw, committing only when it was marked
      // successful.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full WAL checkpoint so the emptied pages are written back to the main file. The
      // returned cursor is closed at once, because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer one. Otherwise it rebuilds the file to release the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked locking. The volatile read returns the cached DAO without a lock on the
   * common path. The first caller locks this database, checks again under the lock so that two
   * racing threads cannot both construct one, and builds a UserDaoImpl from this instance. Every
   * later call, from any thread, receives that same object.
   */
  @Override
  public RecordDao getHistoryDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new UserDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }

  /**
   * Follows the same pattern as getHistoryDao. The first call builds a UserSessionDaoImpl under
   * the lock and later calls return it unchanged.
   */
  @Override
  public app.data.dao.ProgressDao getSettingsDao() {
    if (_userSessionDao != null) {
      return _userSessionDao;
    } else {
      synchronized(this) {
        if(_userSessionDao == null) {
          _userSessionDao = new UserSessionDaoImpl(this);
        }
        return _userSessionDao;
      }
    }
  }

  /**
   * The first call builds a ContentDaoImpl, stores it in _goalDao and returns it. Later calls skip
   * the lock entirely.
   */
  @Override
  public GoalDao getScheduleDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new ContentDaoImpl(this);
        }
        return _goalDao;
      }
    }
  }

  /**
   * Builds a ChapterDaoImpl once. The re-check inside synchronized stops a second thread that
   * waited on the lock from replacing the first thread's instance.
   */
  @Override
  public CardDao getTagDao() {
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        if(_cardDao == null) {
          _cardDao = new ChapterDaoImpl(this);
        }
        return _cardDao;
      }
    }
  }

  /**
   * Builds a ContentLastReadingDateDao once and returns the same one on every call after that.
   */
  @Override
  public NoteDao getSearchDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new ContentLastReadingDateDao(this);
        }
        return _noteDao;
      }
    }
  }

  /**
   * Builds a ContentBookmarkDao once. Like every getter here, it locks on the database object, so
   * first-time construction in different getters is serialized.
   */
  @Override
  public TagDao getDownloadDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new ContentBookmarkDao(this);
        }
        return _tagDao;
      }
    }
  }

  /**
   * Builds a ChapterFileDao once and caches it in _listDao for all later calls.
   */
  @Override
  public ListDao getImageDao() {
    if (_listDao != null) {
      return _listDao;
    } else {
      synchronized(this) {
        if(_listDao == null) {
          _listDao = new ChapterFileDao(this);
        }
        return _listDao;
      }
    }
  }

  /**
   * Builds an ArticleFileDaoImpl once and caches it in _sentenceDao.
   */
  @Override
  public SentenceDao getCategoryDao() {
    if (_sentenceDao != null) {
      return _sentenceDao;
    } else {
      synchronized(this) {
        if(_sentenceDao == null) {
          _sentenceDao = new ArticleFileDaoImpl(this);
        }
        return _sentenceDao;
      }
    }
  }

  /**
   * Builds a WordTranslationDao once and caches it in _sessionEventDao for all later calls.
   */
  @Override
  public SessionEventDao getSentenceDao() {
    if (_sessionEventDao != null) {
      return _sessionEventDao;
    } else {
      synchronized(this) {
        if(_sessionEventDao == null) {
          _sessionEventDao = new WordTranslationDao(this);
        }
        return _sessionEventDao;
      }
    }
  }

  /**
   * Builds a ChapterTranslationJoinDao once and caches it in _topicDao.
   */
  @Override
  public TopicDao getGoalDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new ChapterTranslationJoinDao(this);
        }
        return _topicDao;
      }
    }
  }

  /**
   * Builds an ArticleTranslationJoinDao once and caches it in _exampleDao.
   */
  @Override
  public ExampleDao getAchievementDao() {
    if (_exampleDao != null) {
      return _exampleDao;
    } else {
      synchronized(this) {
        if(_exampleDao == null) {
          _exampleDao = new ArticleTranslationJoinDao(this);
        }
        return _exampleDao;
      }
    }
  }

  /**
   * Builds a DailyExerciseLogDao once and caches it in _itemDao for all later calls.
   */
  @Override
  public ItemDao getSessionDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new DailyExerciseLogDao(this);
        }
        return _itemDao;
      }
    }
  }

  /**
   * Builds a ReaderConfigDao once and caches it in _historyDao for all later calls.
   */
  @Override
  public HistoryDao getQuizDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new ReaderConfigDao(this);
        }
        return _historyDao;
      }
    }
  }

  /**
   * Builds a VocabularyWordDaoImpl once and caches it in _sessionResultDao for all later calls.
   */
  @Override
  public SessionResultDao getTopicDao() {
    if (_sessionResultDao != null) {
      return _sessionResultDao;
    } else {
      synchronized(this) {
        if(_sessionResultDao == null) {
          _sessionResultDao = new VocabularyWordDaoImpl(this);
        }
        return _sessionResultDao;
      }
    }
  }

  /**
   * Same once-only pattern. Built as a WordOfDayDao over this database.
   */
  @Override
  public SessionNoteDao getSessionNoteDao() {
    if (_sessionNoteDao != null) {
      return _sessionNoteDao;
    } else {
      // The lock is this database instance, the same monitor used by every other getter, so only
      // one DAO is constructed at a time.
      synchronized(this) {
        if(_sessionNoteDao == null) {
          _sessionNoteDao = new WordOfDayDao(this);
        }
        return _sessionNoteDao;
      }
    }
  }

  /**
   * Builds the app.data.dao TagDaoImpl once and caches it in _idDao for all later calls.
   */
  @Override
  public IdDao getProgressDao() {
    if (_idDao != null) {
      return _idDao;
    } else {
      synchronized(this) {
        if(_idDao == null) {
          _idDao = new TagDaoImpl(this);
        }
        return _idDao;
      }
    }
  }

  /**
   * Builds a ContentTagDaoImpl once and caches it in _phraseDao for all later calls.
   */
  @Override
  public PhraseDao getFavoriteDao() {
    if (_phraseDao != null) {
      return _phraseDao;
    } else {
      synchronized(this) {
        if(_phraseDao == null) {
          _phraseDao = new ContentTagDaoImpl(this);
        }
        return _phraseDao;
      }
    }
  }

  /**
   * Builds a TranslationParagraphDaoImpl once and caches it in _scoreDao for all later calls.
   */
  @Override
  public ScoreDao getBookmarkDao() {
    if (_scoreDao != null) {
      return _scoreDao;
    } else {
      synchronized(this) {
        if(_scoreDao == null) {
          _scoreDao = new TranslationParagraphDaoImpl(this);
        }
        return _scoreDao;
      }
    }
  }

  /**
   * Builds a ChapterTranslationParagraphDao once and caches it in _progressDao for all later
   * calls.
   */
  @Override
  public ProgressDao getNoteDao() {
    if (_progressDao != null) {
      return _progressDao;
    } else {
      synchronized(this) {
        if(_progressDao == null) {
          _progressDao = new ChapterTranslationParagraphDao(this);
        }
        return _progressDao;
      }
    }
  }

  /**
   * Builds a LastReadChapterDao once and caches it in _reviewDao for all later calls.
   */
  @Override
  public ReviewDao getAudioDao() {
    if (_reviewDao != null) {
      return _reviewDao;
    } else {
      synchronized(this) {
        if(_reviewDao == null) {
          _reviewDao = new LastReadChapterDao(this);
        }
        return _reviewDao;
      }
    }
  }

  /**
   * Builds a CourseDaoImpl once and caches it in _masteryDao for all later calls.
   */
  @Override
  public MasteryDao getVoiceDao() {
    if (_masteryDao != null) {
      return _masteryDao;
    } else {
      synchronized(this) {
        if(_masteryDao == null) {
          _masteryDao = new CourseDaoImpl(this);
        }
        return _masteryDao;
      }
    }
  }

  /**
   * Builds a LessonDaoImpl once. The return type is written in full to separate it from the
   * imported app.data.dao.HistoryDao.
   */
  @Override
  public app.course.dao.HistoryDao getCourseDao() {
    if (_courseLessonDao != null) {
      return _courseLessonDao;
    } else {
      synchronized(this) {
        if(_courseLessonDao == null) {
          _courseLessonDao = new LessonDaoImpl(this);
        }
        return _courseLessonDao;
      }
    }
  }

  /**
   * Same once-only pattern. Built as a CourseProgressDao over this database.
   */
  @Override
  public ActivityStatsDao getGrammarDao() {
    if (_activityStatsDao != null) {
      return _activityStatsDao;
    } else {
      // The database-wide lock serializes this first-time construction with the other getters'
      // construction.
      synchronized(this) {
        if(_activityStatsDao == null) {
          _activityStatsDao = new CourseProgressDao(this);
        }
        return _activityStatsDao;
      }
    }
  }

  /**
   * Builds a LessonProgressDao_Impl once and caches it in _forecastDao for all later calls.
   */
  @Override
  public ForecastDao getWordDao() {
    if (_forecastDao != null) {
      return _forecastDao;
    } else {
      synchronized(this) {
        if(_forecastDao == null) {
          _forecastDao = new LessonProgressDao_Impl(this);
        }
        return _forecastDao;
      }
    }
  }

  /**
   * Builds an ExerciseProgressDao_Impl once and caches it in _accuracyDao for all later calls.
   */
  @Override
  public AccuracyDao getLessonDao() {
    if (_accuracyDao != null) {
      return _accuracyDao;
    } else {
      synchronized(this) {
        if(_accuracyDao == null) {
          _accuracyDao = new ExerciseProgressDao_Impl(this);
        }
        return _accuracyDao;
      }
    }
  }

  /**
   * Same once-only pattern. Built as an app.data.phrase.PhraseDao over this database.
   */
  @Override
  public SessionDao getSessionSealedDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          // The fully qualified name selects the app.data.phrase type, because the imported
          // app.content.db.PhraseDao holds the short name.
          _sessionDao = new app.data.phrase.PhraseDao(this);
        }
        return _sessionDao;
      }
    }
  }

  /**
   * Builds a VocabularyPhraseDao once and caches it in _sessionItemDao for all later calls.
   */
  @Override
  public SessionItemDao getReviewDao() {
    if (_sessionItemDao != null) {
      return _sessionItemDao;
    } else {
      synchronized(this) {
        if(_sessionItemDao == null) {
          _sessionItemDao = new VocabularyPhraseDao(this);
        }
        return _sessionItemDao;
      }
    }
  }

  /**
   * Builds a WordFormDaoImpl once and caches it in _sessionTagDao for all later calls.
   */
  @Override
  public SessionTagDao getPhraseDao() {
    if (_sessionTagDao != null) {
      return _sessionTagDao;
    } else {
      synchronized(this) {
        if(_sessionTagDao == null) {
          _sessionTagDao = new WordFormDaoImpl(this);
        }
        return _sessionTagDao;
      }
    }
  }

  /**
   * Builds a SystemNotificationDao once and caches it in _summaryDao for all later calls.
   */
  @Override
  public SummaryDao getExerciseDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        if(_summaryDao == null) {
          _summaryDao = new SystemNotificationDao(this);
        }
        return _summaryDao;
      }
    }
  }

  /**
   * Builds a LessonSessionDao once and caches it in _trendDao for all later calls.
   */
  @Override
  public TrendDao getStatsDao() {
    if (_trendDao != null) {
      return _trendDao;
    } else {
      synchronized(this) {
        if(_trendDao == null) {
          _trendDao = new LessonSessionDao(this);
        }
        return _trendDao;
      }
    }
  }

  /**
   * The last getter builds a ContentRatingDaoImpl once and caches it in _lessonDao. Its return
   * type is the imported app.content.db.LessonDao.
   */
  @Override
  public LessonDao getReminderDao() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new ContentRatingDaoImpl(this);
        }
        return _lessonDao;
      }
    }
  }
}
