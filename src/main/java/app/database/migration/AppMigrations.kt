/*
 * Holds the Room schema migrations that take the app's SQLite database from version 1 to version
 * 16, one step at a time. Each object declares its start and end version and runs raw SQL on the
 * SupportSQLiteDatabase it is given. When they are registered with Room, they are applied in
 * version order, so a version 3 database passes through 3_4, then 4_5, and so on. Every NOT NULL
 * column added by ALTER TABLE has a DEFAULT, so existing rows stay valid. Two migrations rebuild a
 * table by create, copy, drop and rename, because SQLite's ALTER TABLE cannot add foreign keys or
 * remove columns.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.content.model.CourseStatus
import app.content.model.PlaybackSpeed

/**
 * Each migration is a separate val, so it can be passed to Room on its own; the SQL in each must
 * produce exactly the schema the entities of its end version expect.
 */
object AppMigrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // The learning counters start at 0 and last_learn_date stays NULL for existing
                // words; the two UPDATEs below then replace box_num for rows whose status is
                // already set.
                execSQL("ALTER TABLE `vocabulary_words` ADD COLUMN `box_num` INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE `vocabulary_words` ADD COLUMN `mistakes` INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE `vocabulary_words` ADD COLUMN `last_learn_date` INTEGER DEFAULT NULL")
                execSQL("ALTER TABLE `word_translation` ADD COLUMN `is_train_with_image` INTEGER NOT NULL DEFAULT 0")
                execSQL("ALTER TABLE `daily_exercise_log` ADD COLUMN `words_trained` INTEGER DEFAULT NULL")
                // These must run after the box_num column exists. Rows with status 1 move to box 1
                // and rows with status 2 move to box 6; any other status keeps the default 0.
                execSQL("UPDATE `vocabulary_words` SET `box_num`= 1 WHERE `status`= 1")
                execSQL("UPDATE `vocabulary_words` SET `box_num`= 6 WHERE `status`= 2")
            }
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL("CREATE TABLE `tags` (`id` INTEGER NOT NULL PRIMARY KEY, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `applicable_content` TEXT NOT NULL)")
                // The composite primary key lets each content and tag pair appear only once.
                // Deleting either the content row or the tag row cascades and removes the link.
                execSQL("CREATE TABLE `content_to_tag_join` (`content_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `tag_id`), FOREIGN KEY(`content_id`) REFERENCES content(`id`) ON DELETE CASCADE, FOREIGN KEY(`tag_id`) REFERENCES tags(`id`) ON DELETE CASCADE)")
                // The default fills the new NOT NULL column for users that already exist.
                execSQL("ALTER TABLE `users` ADD COLUMN `tags` TEXT NOT NULL DEFAULT ''")
            }
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL("ALTER TABLE `article_details` ADD COLUMN `last_translation_paragraphs_json_file` TEXT")
                execSQL("ALTER TABLE `chapter_details` ADD COLUMN `last_translation_paragraphs_json_file` TEXT")
                // The paragraph tables have nullable AUTOINCREMENT ids, so SQLite assigns the id
                // when an insert gives NULL or leaves it out. Their rows are removed along with
                // their parent content or chapter.
                execSQL("CREATE TABLE `translation_paragraphs`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content_id` INTEGER NOT NULL, `paragraph_id` TEXT NOT NULL, `text` TEXT NOT NULL, FOREIGN KEY(`content_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                execSQL("CREATE TABLE `chapter_translation_paragraphs`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chapter_id` INTEGER NOT NULL, `paragraph_id` TEXT NOT NULL, `text` TEXT NOT NULL, FOREIGN KEY(`chapter_id`) REFERENCES `chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                // This clears author and description on every content row, not only on rows
                // changed in this version.
                execSQL("UPDATE `content` SET `author`=NULL")
                execSQL("UPDATE `content` SET `description`=NULL")
            }
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // The default is read from the enum at migration time, so existing reader_config
                // rows get the id that PlaybackSpeed.NORMAL has in this build.
                val defaultSpeedId = PlaybackSpeed.NORMAL.id
                execSQL("ALTER TABLE `reader_config` ADD COLUMN `ttsSpeed` INTEGER NOT NULL DEFAULT $defaultSpeedId")
            }
        }
    }

    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // The column is nullable with no value, so existing users start without a
                // recommended book.
                execSQL("ALTER TABLE `users` ADD COLUMN `recommended_book` INTEGER DEFAULT NULL")
            }
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // book_id is the primary key, so each book keeps at most one last-read chapter row
                // with its cfi; deleting the book or the chapter removes that row.
                execSQL("CREATE TABLE `books_last_read_chapters` (`book_id` INTEGER NOT NULL PRIMARY KEY, `chapter_id` INTEGER NOT NULL, `cfi` TEXT NOT NULL, FOREIGN KEY(`book_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`chapter_id`) REFERENCES `chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")

            }
        }
    }

    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // `order` is backquoted because ORDER is an SQL keyword; unquoted, the CREATE
                // statement would fail.
                execSQL("CREATE TABLE `courses` (`id` INTEGER NOT NULL PRIMARY KEY, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `eng_level` INTEGER NOT NULL, `eng_sub_level` INTEGER NOT NULL, `status` INTEGER NOT NULL, `order` INTEGER NOT NULL,`lesson_count` INTEGER NOT NULL)")
                execSQL("CREATE TABLE `lessons` (`id` INTEGER NOT NULL PRIMARY KEY, `course_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `summary` TEXT NOT NULL, `card_image` TEXT NOT NULL, `preview_image` TEXT NOT NULL, `background_color` TEXT NOT NULL, `status` INTEGER NOT NULL, `order` INTEGER NOT NULL,  FOREIGN KEY(`course_id`) REFERENCES `courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Progress rows reuse the id of the course or lesson they describe
                // (course_progress_id, lesson_progress_id), and the views below join on that
                // shared id.
                execSQL("CREATE TABLE `courses_progress` (`course_progress_id` INTEGER NOT NULL PRIMARY KEY, `is_selected` INTEGER NOT NULL)")
                execSQL("CREATE TABLE `lessons_progress` (`lesson_progress_id` INTEGER NOT NULL PRIMARY KEY, `course_progress_id` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `lesson_status` INTEGER NOT NULL, FOREIGN KEY(`course_progress_id`) REFERENCES `courses_progress`(`course_progress_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("CREATE TABLE `exercises_progress` (`id` INTEGER NOT NULL PRIMARY KEY, `lesson_progress_id` INTEGER NOT NULL, `is_passed` INTEGER NOT NULL, `section_id` INTEGER NOT NULL, `screen_type` INTEGER NOT NULL, `exercise_status` INTEGER NOT NULL, FOREIGN KEY(`lesson_progress_id`) REFERENCES `lessons_progress`(`lesson_progress_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Because of the LEFT JOIN, a course with no progress row still appears, with NULL
                // in all the courses_progress columns; the lesson view works the same way.
                execSQL("CREATE VIEW `course_with_data_view` AS SELECT courses.*, courses_progress.* FROM courses LEFT JOIN courses_progress ON courses.id = courses_progress.course_progress_id")
                execSQL("CREATE VIEW `lesson_with_data_view` AS SELECT lessons.*, lessons_progress.* FROM lessons LEFT JOIN lessons_progress ON lessons.id = lessons_progress.lesson_progress_id")
                execSQL("CREATE TABLE `phrases` (`id` INTEGER NOT NULL PRIMARY KEY, `phrase` TEXT NOT NULL, `translation` TEXT NOT NULL, `image` TEXT, `definition` TEXT, `example` TEXT)")
                // phrase_id is both the primary key and the foreign key, so a phrase can be in the
                // vocabulary at most once; box_num and mistakes start at 0, as on
                // vocabulary_words.
                execSQL("CREATE TABLE `vocabulary_phrases` (`phrase_id` INTEGER NOT NULL PRIMARY KEY, `status` INTEGER NOT NULL, `box_num` INTEGER NOT NULL DEFAULT 0, `mistakes` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_learn_date` INTEGER, `is_synced` INTEGER NOT NULL, FOREIGN KEY(`phrase_id`) REFERENCES `phrases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
                // The INNER JOIN lists only phrases that have a vocabulary_phrases row; phrases
                // not in the vocabulary are left out.
                execSQL("CREATE VIEW `vocabulary_phrase_with_phrase_entity` AS SELECT vocabulary_phrases.*, phrases.* FROM phrases INNER JOIN vocabulary_phrases ON phrases.id = vocabulary_phrases.phrase_id")
            }
        }
    }

    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // Setting the cached words file path to null on every article and chapter drops
                // the old reference for all of them.
                execSQL("UPDATE article_details SET last_words_json_file=null")
                execSQL("UPDATE chapter_details SET last_words_json_file=null")
                // word is the primary key, so each word form string maps to exactly one
                // word_translation id; inserting the same form twice breaks the key.
                execSQL("CREATE TABLE `word_forms` (`word` TEXT NOT NULL PRIMARY KEY, `word_id` INTEGER NOT NULL, FOREIGN KEY(`word_id`) REFERENCES `word_translation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
            }
        }
    }

    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL("CREATE TABLE `system_notifications` (`id` INTEGER NOT NULL, `default_show_time` INTEGER NOT NULL, PRIMARY KEY (`id`) )")
                // Existing content gets the id of CourseStatus.PUBLISHED as its status, read from
                // the enum when the migration runs.
                execSQL("ALTER TABLE `content` ADD COLUMN `status` INTEGER NOT NULL DEFAULT ${CourseStatus.PUBLISHED.id}")
            }
        }
    }

    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {

                // The two table rebuilds share one transaction. If any statement throws,
                // endTransaction runs without setTransactionSuccessful and the changes made inside
                // it are rolled back.
                beginTransaction()
                try {
                    // Rebuilds a details table so that its id is also a foreign key to the parent
                    // table with ON DELETE CASCADE. The old table must already have all five
                    // copied columns, or the INSERT ... SELECT fails.
                    fun recreateTable(tableName: String, parentTableName: String) {
                        val newTableName = "${tableName}_new"
                        val createSql = StringBuilder()
                            .append("CREATE TABLE ").append(newTableName).append(" (")
                            .append("`id` INTEGER NOT NULL, ")
                            .append("`epub_file` TEXT, ")
                            .append("`last_words_json_file` TEXT, ")
                            .append("`last_translation_paragraphs_json_file` TEXT, ")
                            .append("`cfi` TEXT, ")
                            .append("PRIMARY KEY (`id`), ")
                            .append("FOREIGN KEY(`id`) REFERENCES ").append(parentTableName).append(" (`id`) ")
                            .append("ON UPDATE NO ACTION ON DELETE CASCADE")
                            .append(")")
                            .toString()

                        // Inside apply, database.execSQL and the bare execSQL calls below act on
                        // the same database object.
                        database.execSQL(createSql)

                        val insertSql = StringBuilder()
                            .append("INSERT INTO ").append(newTableName).append(" (")
                            .append("id, ")
                            .append("epub_file, ")
                            .append("last_words_json_file, ")
                            .append("last_translation_paragraphs_json_file, ")
                            .append("cfi) ")
                            .append("SELECT ")
                            .append("id, ")
                            .append("epub_file, ")
                            .append("last_words_json_file, ")
                            .append("last_translation_paragraphs_json_file, ")
                            .append("cfi ")
                            .append("FROM ").append(tableName) // Σημαντικό: διαβάζουμε από το παλιό table!
                            .toString()

                        // The copy has to come before the DROP, since it reads the old table. The
                        // rename then gives the new table the name the entity expects.
                        database.execSQL(insertSql)
                        execSQL("DROP TABLE $tableName")
                        execSQL("ALTER TABLE $newTableName RENAME TO $tableName")
                    }

                    // Any id in article_details with no matching content row breaks the new
                    // foreign key once keys are checked.
                    recreateTable("article_details", "content")
                    recreateTable("chapter_details", "chapters")

                    // This must be the last step in the try block, so that only a full run of both
                    // rebuilds is committed.
                    database.setTransactionSuccessful()

                } finally {
                    endTransaction()
                }
            }
        }
    }

    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL("ALTER TABLE `users` ADD COLUMN `name` TEXT")
            }
        }
    }

    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // Renaming keeps the rows and the foreign keys created in 10_11; only the table
                // names change.
                execSQL("ALTER TABLE `article_details` RENAME TO `article_files`")
                execSQL("ALTER TABLE `chapter_details` RENAME TO `chapter_files`")
                // With the LEFT JOIN, words that have no vocabulary_words row still appear, with a
                // NULL status.
                execSQL("CREATE VIEW `word_with_vocabulary_status_view` " +
                        "AS SELECT word_translation.*, vocabulary_words.status " +
                        "FROM word_translation LEFT JOIN vocabulary_words " +
                        "ON word_translation.id = vocabulary_words.word_id")
                val paidTables = arrayOf(
                    "content",
                    "chapters",
                    "courses",
                    "lessons"
                )
                // Every row that already exists in these four tables gets is_paid = 0.
                for(i in paidTables.indices){
                    execSQL("ALTER TABLE `${paidTables[i]}` ADD COLUMN `is_paid` INTEGER NOT NULL DEFAULT 0")
                }
                execSQL("ALTER TABLE `users` ADD COLUMN `email` TEXT DEFAULT NULL")
                // Existing users get a NULL email and is_email_confirmed = 0.
                execSQL("ALTER TABLE `users` ADD COLUMN `is_email_confirmed` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }

    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // Each row records one session_time for one lesson; the sessions are deleted
                // together with their lesson.
                execSQL("CREATE TABLE `user_lesson_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lesson_id` INTEGER NOT NULL, `session_time` INTEGER NOT NULL, FOREIGN KEY(`lesson_id`) REFERENCES `lessons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
            }
        }
    }

    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // reader_config is rebuilt with only id, ttsSpeed and textSize. Any other column
                // of the old table is dropped along with its data.
                val newTableName = "reader_config_new"
                val createSql = StringBuilder()
                    .append("CREATE TABLE ").append(newTableName).append(" (")
                    .append("`id` INTEGER NOT NULL, ")
                    .append("`ttsSpeed` INTEGER NOT NULL, ")
                    .append("`textSize` INTEGER NOT NULL, ")
                    .append("PRIMARY KEY (`id`) ")
                    .append(")")
                    .toString()

                // Unlike 10_11, this rebuild does not open its own transaction; the create, copy,
                // drop and rename steps must still run in this order.
                database.execSQL(createSql)

                val insertSql = StringBuilder()
                    .append("INSERT INTO ").append(newTableName).append(" (")
                    .append("id, ")
                    .append("ttsSpeed, ")
                    .append("textSize) ")
                    .append("SELECT ")
                    .append("id, ")
                    .append("ttsSpeed, ")
                    .append("textSize ")
                    .append("FROM ").append("reader_config") // Σημαντικό: διαβάζουμε από το παλιό table!
                    .toString()

                // The old table needs the three listed columns for the SELECT to succeed.
                database.execSQL(insertSql)
                database.execSQL("DROP TABLE reader_config")
                database.execSQL("ALTER TABLE $newTableName RENAME TO reader_config")
            }
        }
    }

    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // Existing content rows get background_color 0.
                execSQL("ALTER TABLE `content` ADD COLUMN `background_color` INTEGER NOT NULL DEFAULT 0")
                // content_id is the primary key, so each content item holds at most one rating,
                // positive or not, with its own sync flag.
                execSQL("CREATE TABLE `content_rating` (`content_id` INTEGER NOT NULL, `is_positive` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY (`content_id`), FOREIGN KEY(`content_id`) REFERENCES `content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
            }
        }
    }
}
