/*
 * Reads and writes rows of the chapters table through Room, turning each row into a ContentInfo
 * whose title map is stored as JSON text and whose two flags are stored as 1 or 0. Suspending
 * writes go through CoroutinesRoom or withTransaction. The blocking methods first check that no
 * suspending transaction is active, and the multi-step ones wrap their work in a transaction of
 * their own. Section and word queries read their main rows in two passes: the first pass collects
 * ids into a LongSparseArray, a loader fills that array from chapter_files or word_forms in
 * batches of at most 999 ids, and the second pass pairs each row with its loaded data. setProgress
 * sets is_synced to 0, getUnsyncedChapters reads those rows, and updateIds sets them back to 1.
 */
package app.content.db;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.data.converter.MapConverter;
import app.data.converter.StringSetConverter;
import app.data.dao.BaseDao;
import app.data.entity.join.ContentDetail;
import app.data.entity.join.ContentInfo;
import app.data.model.progress.ChapterWithSection;
import app.data.model.progress.WordWithWordFormsProjection;
import learn.english.lango.data.view.WordWithFormsView;
import app.vocabulary.entity.WordEntity;
import app.vocabulary.entity.WordFormsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends CardDao, whose insertOrUpdate is reached through insertOrUpdateAll. The public fields
 * below are read directly by the callables in this package.
 */
public final class ChapterDaoImpl extends CardDao {
    /**
     * The Room database behind every query here. InsertChapterCallable also uses it directly to
     * begin and end its transaction.
     */
    public final RoomDatabase database;

    /**
     * Used by insert (through InsertChapterCallable) and by insertAll. Because its SQL is INSERT
     * OR IGNORE, a chapter whose id already exists is left untouched and reported as -1.
     */
    public final EntityInsertionAdapter<ContentInfo> insertAdapter;

    /**
     * Rewrites all six columns of an existing chapter, found by its id.
     */
    public final EntityDeletionOrUpdateAdapter<ContentInfo> updateAdapter;

    /**
     * A single compiled UPDATE reused across setProgress calls. Each acquire must be paired with a
     * release, which setProgress does in its finally block.
     */
    public final SharedSQLiteStatement progressUpdater;

    /**
     * Converts the title, definition and example maps to and from JSON text.
     */
    public final MapConverter mapConverter = new MapConverter();

    /**
     * Decodes the forms and translations columns of word rows into string sets.
     */
    public final StringSetConverter setConverter = new StringSetConverter();

    /**
     * Only builds the adapters and the shared statement. Room compiles their SQL when each is
     * first acquired, not here.
     */
    public ChapterDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<ContentInfo>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the placeholder numbers used in bind: 1 id, 2 book_id, 3
                // title, 4 progress, 5 is_synced, 6 is_paid.
                return "INSERT OR IGNORE INTO `chapters` (`id`,`book_id`,`title`,`progress`,`is_synced`,`is_paid`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement _stmt, final ContentInfo value) {
                _stmt.bindLong(1, (long) value.id);
                _stmt.bindLong(2, (long) value.bookId);
                // The title map becomes a JSON string. If the converter returns null, the column
                // is set to SQL NULL instead of being bound as a string.
                final String _tmp = mapConverter.toJson(value.title);
                if (_tmp == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, _tmp);
                }
                _stmt.bindDouble(4, (double) value.progress);
                // Booleans are stored as integers, true as 1 and false as 0. The read paths decode
                // any nonzero value as true.
                final int _tmpIsSelected = value.isSynced ? 1 : 0;
                _stmt.bindLong(5, (long) _tmpIsSelected);
                final int _tmpIsSynced = value.isPaid ? 1 : 0;
                _stmt.bindLong(6, (long) _tmpIsSynced);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContentInfo>(__db) {
            @Override
            public String createQuery() {
                // The seventh placeholder repeats the id for the WHERE clause, so the row is found
                // and rewritten under the same id. OR ABORT stops only this statement when a
                // constraint is violated.
                return "UPDATE OR ABORT `chapters` SET `id` = ?,`book_id` = ?,`title` = ?,`progress` = ?,`is_synced` = ?,`is_paid` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement _stmt, final ContentInfo value) {
                _stmt.bindLong(1, (long) value.id);
                _stmt.bindLong(2, (long) value.bookId);
                final String _tmp = mapConverter.toJson(value.title);
                if (_tmp == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, _tmp);
                }
                _stmt.bindDouble(4, (double) value.progress);
                final int _tmpIsSelected = value.isSynced ? 1 : 0;
                _stmt.bindLong(5, (long) _tmpIsSelected);
                final int _tmpIsSynced = value.isPaid ? 1 : 0;
                _stmt.bindLong(6, (long) _tmpIsSynced);
                // This is the same value as placeholder 1, so the primary key is written back with
                // its current value and the match uses that id.
                _stmt.bindLong(7, (long) value.id);
            }
        };
        this.progressUpdater = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Any progress write clears is_synced. The row then shows up in
                // getUnsyncedChapters until updateIds sets the flag back to 1.
                return "UPDATE chapters SET progress=?, is_synced=0 WHERE id=?";
            }
        };
    }

    @Override
    public Object insert(final ContentInfo chapter, final Continuation<? super Long> continuation) {
        // The true flag runs the callable on Room's transaction executor. The callable returns the
        // new row id, or -1 when OR IGNORE skipped an existing id.
        return CoroutinesRoom.execute(database, true, new InsertChapterCallable(this, chapter), continuation);
    }

    @Override
    public Object insertOrUpdateAll(final List<? extends ContentInfo> chapters,
                                    final Continuation<? super Unit> continuation) {
        // withTransaction wraps the inherited insertOrUpdate, so every statement it runs for the
        // whole list commits together, or rolls back together if it throws.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(final Continuation<? super Unit> p1) {
                // ChapterDaoImpl.super selects the CardDao implementation from inside the
                // anonymous Function1.
                return ChapterDaoImpl.super.insertOrUpdate(chapters, p1);
            }
        }, continuation);
    }

    @Override
    public Object update(final ContentInfo param, final Continuation<? super kotlin.Unit> continuation) {
        // Hands this dao and the chapter to ArticleJoinDeleteTask and runs it as a write through
        // CoroutinesRoom, which suspends the caller until it finishes.
        return CoroutinesRoom.execute(database, true, new ArticleJoinDeleteTask(this, param), (Continuation) continuation);
    }

    @Override
    public void clearIds(final List<Integer> ids) {
        // This Room check throws when the blocking call runs on a coroutine context inherited from
        // a suspending transaction that this thread is not actually inside.
        database.assertNotSuspendingTransaction();
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM chapters WHERE id in(");
        // Adds one placeholder per list element. For ids [4, 9] the SQL becomes DELETE FROM
        // chapters WHERE id in(?,?), and the loop binds 4 to slot 1 and 9 to slot 2.
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;

        for (Integer _item : ids) {
            // A null element is bound as SQL NULL. Since id IN (NULL) is never true, a null
            // element deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex,
                        (long) (int) _item);
            }

            ++_argIndex;
        }

        // The transaction starts only after binding is done. If the delete throws, endTransaction
        // runs without setTransactionSuccessful and rolls it back.
        database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public List<ChapterWithSection> getSections(final int bookId) {
        // Selects every chapter of the book. Each one is later paired with the chapter_files row
        // that has the same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chapters WHERE book_id=?",
                1);
        _statement.bindLong(1, (long) bookId);
        database.assertNotSuspendingTransaction();
        // The chapter read and the chapter_files lookup run in one transaction, so both see the
        // same state of the database.
        database.beginTransaction();
        Cursor _cursor;
        ArrayList<ChapterWithSection> _result;

        try {
            _cursor = DBUtil.query(database, _statement, true, null);

            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                // Keys are chapter ids and values start as null. loadChapterFiles replaces each
                // value that has a matching chapter_files row, and the rest stay null.
                final LongSparseArray<ContentDetail> _collectionChapterfiles = new LongSparseArray<>(10);

                while (_cursor.moveToNext()) {
                    // The first pass only gathers ids. A repeated id overwrites the same key, so
                    // each id is looked up once.
                    _collectionChapterfiles.put(_cursor.getLong(_cursorIndexOfId), (ContentDetail) null);
                }

                // Rewinds to before the first row so the second loop reads the rows again from the
                // start.
                _cursor.moveToPosition(-1);
                loadChapterFiles(_collectionChapterfiles);
                _result = new ArrayList(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    ContentInfo chapter = null;

                    // A ContentInfo is built when at least one column is non-null. A row with
                    // every column NULL still adds a ChapterWithSection, holding a null chapter.
                    if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfBookId) || !_cursor.isNull(_cursorIndexOfTitle) ||
                            !_cursor.isNull(_cursorIndexOfProgress) || !_cursor.isNull(_cursorIndexOfIsSynced) ||
                            !_cursor.isNull(_cursorIndexOfIsPaid)) {
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                        final String _tmp = _cursor.getString(_cursorIndexOfTitle);
                        // The JSON title text is turned back into a map by the same converter that
                        // wrote it.
                        final HashMap<String, String> _tmpTitle = mapConverter.fromJson(_tmp);
                        final float _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                        final boolean _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
                        final boolean _tmpIsPaid = _cursor.getInt(_cursorIndexOfIsPaid) != 0;
                        chapter = new ContentInfo(_tmpId,
                                _tmpBookId, _tmpTitle, _tmpProgress,
                                _tmpIsSynced, _tmpIsPaid);
                    }

                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // This is null when chapter_files has no row with this chapter's id.
                    final ContentDetail _tmpSection = _collectionChapterfiles.get(_tmpKey);
                    final ChapterWithSection _item = new ChapterWithSection(chapter, _tmpSection);
                    _result.add(_item);
                }

                database.setTransactionSuccessful();
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }

        return _result;
    }

    @Override
    public List<Float> getProgressValues(final int bookId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT progress FROM chapters WHERE book_id=?",
                1);
        _statement.bindLong(1, (long) bookId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            final ArrayList<Float> _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final Float _item;

                // A NULL progress is kept as a null entry rather than 0. A book with no chapters
                // yields an empty list.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getFloat(0);
                }

                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countCards(final int chapterId) {
        // Reads the book_id of the chapter with the given id from the first row, and returns 0
        // when no chapter has that id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT book_id FROM chapters WHERE id=?",
                1);
        _statement.bindLong(1, (long) chapterId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public float getProgress(final int chapterId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT progress FROM chapters WHERE id=?",
                1);
        _statement.bindLong(1, (long) chapterId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            float _result;
            // Returns 0.0f when no chapter has this id, the same value a chapter with zero
            // progress returns.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getFloat(0);
            } else {
                _result = 0.0f;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContentInfo> getUnsyncedChapters() {
        // Selects rows changed by setProgress since updateIds last marked them, plus any inserted
        // with isSynced false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chapters WHERE is_synced=0",
                0);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        Cursor _cursor;
        ArrayList<ContentInfo> _result;
        try {
            _cursor = DBUtil.query(database, _statement, false, null);

            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                _result = new ArrayList(_cursor.getCount());

                // Unlike getSections, every row becomes a ContentInfo without checking its columns
                // for NULL.
                while (_cursor.moveToNext()) {
                    final ContentInfo _item;
                    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                    final String _tmp = _cursor.getString(_cursorIndexOfTitle);
                    final HashMap<String, String> _tmpTitle = this.mapConverter.fromJson(_tmp);
                    final float _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                    final boolean _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
                    final boolean _tmpIsPaid = _cursor.getInt(_cursorIndexOfIsPaid) != 0;
                    _item = new ContentInfo(_tmpId, _tmpBookId, _tmpTitle, _tmpProgress, _tmpIsSynced, _tmpIsPaid);

                    _result.add(_item);
                }

                database.setTransactionSuccessful();
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }

        return _result;
    }

    @Override
    public Flow<List<ChapterWithSection>> observeSections(final int bookId) {
        // The statement is acquired once here and reused by every re-run of the flow's query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chapters WHERE book_id=?", 1);
        _statement.bindLong(1, (long) bookId);
        // Room re-runs call() whenever chapters or chapter_files is invalidated, so a change to
        // either table emits a new list. The true flag makes each run go through Room's
        // transaction path.
        return CoroutinesRoom.createFlow(database, true,
                new String[]{"chapter_files", "chapters"}, new Callable<List<ChapterWithSection>>() {
                    @Override
                    public void finalize() {
                        _statement.release();
                    }

                    @Override
                    public List<ChapterWithSection> call() throws Exception {
                        // Uses the same two-pass read as getSections, with the same handling of
                        // repeated ids, all-NULL rows and missing chapter_files rows.
                        database.beginTransaction();

                        ArrayList _result;
                        try {
                            final Cursor _cursor = DBUtil.query(database, _statement, true,
                                    null);

                            try {
                                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                                final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                                final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                                final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                                final LongSparseArray<ContentDetail> _collectionChapterfiles = new LongSparseArray<>(
                                        10);

                                while (_cursor.moveToNext()) {
                                    _collectionChapterfiles.put(_cursor.getLong(_cursorIndexOfId), (ContentDetail) null);
                                }

                                _cursor.moveToPosition(-1);
                                loadChapterFiles(_collectionChapterfiles);
                                _result = new ArrayList(_cursor.getCount());

                                while (_cursor.moveToNext()) {
                                    ContentInfo chapter = null;

                                    if (!_cursor.isNull(_cursorIndexOfId) ||
                                            !_cursor.isNull(_cursorIndexOfBookId) ||
                                            !_cursor.isNull(_cursorIndexOfTitle) ||
                                            !_cursor.isNull(_cursorIndexOfProgress) ||
                                            !_cursor.isNull(_cursorIndexOfIsSynced) ||
                                            !_cursor.isNull(_cursorIndexOfIsPaid)) {
                                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                                        final int _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
                                        final String _tmp = _cursor.getString(_cursorIndexOfTitle);
                                        final HashMap<String, String> _tmpTitle = mapConverter.fromJson(_tmp);
                                        final float _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                                        final boolean _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced) != 0;
                                        final boolean _tmpIsPaid = _cursor.getInt(_cursorIndexOfIsPaid) != 0;
                                        chapter = new ContentInfo(_tmpId,
                                                _tmpBookId, _tmpTitle, _tmpProgress,
                                                _tmpIsSynced, _tmpIsPaid);
                                    }

                                    final long _tmpKey;
                                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                    final ContentDetail _tmpSection = _collectionChapterfiles.get(_tmpKey);
                                    final ChapterWithSection _item = new ChapterWithSection(
                                            chapter, _tmpSection);
                                    _result.add(_item);
                                }

                                database.setTransactionSuccessful();
                            } finally {
                                // Only the cursor is closed here; the shared statement must stay
                                // usable for the next emission.
                                _cursor.close();
                            }
                        } finally {
                            database.endTransaction();
                        }

                        return _result;
                    }
                });
    }

    @Override
    public List<WordWithFormsView> getWordsWithForms(final int chapterId) {
        // Joins each word in the view to the chapter link table. A word linked to the chapter more
        // than once yields one row per link.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM word_with_vocabulary_status_view INNER JOIN word_translation_to_chapter_entity_join ON word_translation_to_chapter_entity_join.word_id=word_with_vocabulary_status_view.id AND word_translation_to_chapter_entity_join.chapter_id=?",
                1);
        _statement.bindLong(1, (long) chapterId);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        ArrayList _result;
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true,
                    null);

            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(_cursor, "lemma");
                final int _cursorIndexOfForms = CursorUtil.getColumnIndexOrThrow(_cursor, "forms");
                final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
                final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
                final int _cursorIndexOfTranscript = CursorUtil.getColumnIndexOrThrow(_cursor, "transcript");
                final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
                final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                final int _cursorIndexOfIsTrainWithImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_train_with_image");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                // Keys are word ids, and each value is a list that loadWordForms appends
                // word_forms rows to.
                final LongSparseArray<ArrayList<WordFormsEntity>> _collectionFormEntities =
                        new LongSparseArray<>(10);

                while (_cursor.moveToNext()) {
                    long _tmpKey = _cursor.getLong(_cursorIndexOfId);

                    // The null check gives each distinct id exactly one list, so duplicate rows
                    // for the same word later share that list.
                    if (_collectionFormEntities.get(_tmpKey) == null) {
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionFormEntities.put(_tmpKey,
                                new ArrayList());
                    }
                }

                _cursor.moveToPosition(-1);
                // Fills the lists in place. A word with no word_forms rows keeps an empty list.
                loadWordForms(_collectionFormEntities);
                _result = new ArrayList(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    Integer _tmp = null;

                    // status may be NULL, and is then passed on as a null Integer.
                    if (!_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp = _cursor.getInt(_cursorIndexOfStatus);
                    }

                    WordWithWordFormsProjection _tmpFormedEntity = null;

                    ArrayList<WordFormsEntity> _tmpFormEntitiesCollection;
                    // The outer and inner checks test the same eleven columns, leaving out status.
                    // When all of them are NULL, no projection is built and the view gets only the
                    // status.
                    if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfLemma) ||
                            !_cursor.isNull(_cursorIndexOfForms) ||
                            !_cursor.isNull(_cursorIndexOfTranslations) ||
                            !_cursor.isNull(_cursorIndexOfPos) ||
                            !_cursor.isNull(_cursorIndexOfTranscript) ||
                            !_cursor.isNull(_cursorIndexOfDefinition) ||
                            !_cursor.isNull(_cursorIndexOfExample) ||
                            !_cursor.isNull(_cursorIndexOfImage) || !_cursor.isNull(_cursorIndexOfVideo) ||
                            !_cursor.isNull(_cursorIndexOfIsTrainWithImage)) {
                        WordEntity _tmpWordEntity = null;

                        if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfLemma) ||
                                !_cursor.isNull(_cursorIndexOfForms) ||
                                !_cursor.isNull(_cursorIndexOfTranslations) ||
                                !_cursor.isNull(_cursorIndexOfPos) ||
                                !_cursor.isNull(_cursorIndexOfTranscript) ||
                                !_cursor.isNull(_cursorIndexOfDefinition) ||
                                !_cursor.isNull(_cursorIndexOfExample) ||
                                !_cursor.isNull(_cursorIndexOfImage) ||
                                !_cursor.isNull(_cursorIndexOfVideo) ||
                                !_cursor.isNull(_cursorIndexOfIsTrainWithImage)) {
                            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
                            final String _tmpFormsJson = _cursor.getString(_cursorIndexOfForms);
                            // forms and translations are stored as serialized string sets and
                            // decoded with setConverter. definition and example are JSON maps
                            // decoded with mapConverter.
                            final Set<String> _tmpForms = setConverter.toStringSet(_tmpFormsJson);
                            final String _tmpTranslationsJson = _cursor.getString(_cursorIndexOfTranslations);
                            final Set<String> _tmpTranslations = setConverter.toStringSet(_tmpTranslationsJson);
                            final String _tmpPos = _cursor.getString(_cursorIndexOfPos);
                            final String _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
                            final String _tmpDefinitionJson = _cursor.getString(_cursorIndexOfDefinition);
                            final HashMap<String, String> _tmpDefinition = mapConverter.fromJson(_tmpDefinitionJson);
                            final String _tmpExampleJson = _cursor.getString(_cursorIndexOfExample);
                            final HashMap<String, String> _tmpExample = mapConverter.fromJson(_tmpExampleJson);
                            final String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final String _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                            final boolean _tmpIsTrainWithImage = _cursor.getInt(_cursorIndexOfIsTrainWithImage) != 0;
                            _tmpWordEntity = new WordEntity(_tmpId, _tmpLemma,
                                    _tmpForms, _tmpTranslations, _tmpPos,
                                    _tmpTranscript, _tmpDefinition, _tmpExample, _tmpImage,
                                    _tmpVideo, _tmpIsTrainWithImage);
                        }

                        // Looked up by this row's id. The empty-list fallback covers an id with no
                        // entry in the map.
                        _tmpFormEntitiesCollection = _collectionFormEntities.get(_cursor.getLong(_cursorIndexOfId));
                        if (_tmpFormEntitiesCollection == null) {
                            _tmpFormEntitiesCollection = new ArrayList();
                        }

                        _tmpFormedEntity = new WordWithWordFormsProjection(_tmpWordEntity, _tmpFormEntitiesCollection);
                    }

                    final WordWithFormsView _item = new WordWithFormsView(_tmpFormedEntity, _tmp);
                    _result.add(_item);
                }

                database.setTransactionSuccessful();
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }

        return _result;
    }

    @Override
    public void updateIds(final List<Integer> ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder stringBuilder = new StringBuilder();
        // Built the same way as clearIds, with one placeholder per id, so [2, 5, 7] gives
        // in(?,?,?). The matching rows get is_synced set to 1.
        stringBuilder.append("UPDATE chapters SET is_synced=1 WHERE id in(");
        StringUtil.appendPlaceholders(stringBuilder, ids.size());
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;

        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex,
                        (long) (int) _item);
            }

            ++_argIndex;
        }

        database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public void setProgress(final int bookId, final float progress) {
        database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be released in the finally block below so
        // the next call can acquire it again.
        final SupportSQLiteStatement _stmt = progressUpdater.acquire();
        _stmt.bindDouble(1, (double) progress);
        // The bookId argument fills the id=? placeholder, so the row updated is the chapter whose
        // own id equals that value.
        _stmt.bindLong(2, (long) bookId);
        database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // hand the shared statement back so it can be acquired again
            final SharedSQLiteStatement updater = progressUpdater;
            if (_stmt != null) {
                updater.release(_stmt);
            }
        }

    }

    /**
     * Fills the given map in place. Each key is a chapter_files id, and its value becomes a
     * ContentDetail when a matching row exists; otherwise it stays as it was.
     */
    public final void loadChapterFiles(final LongSparseArray<ContentDetail> mapChapterFile) {
        if (mapChapterFile.isEmpty()) {
            return;
        }

        // Large maps are split so each IN list has at most 999 placeholders, the default
        // bound-variable limit of older SQLite builds. For example, 2500 keys run as chunks of
        // 999, 999 and 502.
        if (mapChapterFile.size() > 999) {
            LongSparseArray<ContentDetail> _tmpCollection = new LongSparseArray<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;

            int _tmpIndexVals;
            for (_tmpIndexVals = mapChapterFile.size(); _tmpIndex < _tmpIndexVals; ++_tmpIndex) {
                // Chunk entries start as null and are filled by the recursive call.
                _tmpCollection.put(mapChapterFile.keyAt(_tmpIndex),
                        (ContentDetail) null);
                ++_mapIndex;

                if (_mapIndex == 999) {
                    loadChapterFiles(_tmpCollection);
                    // The chunk is a separate map, so putAll copies its loaded values back into
                    // the caller's map.
                    mapChapterFile.putAll(_tmpCollection);
                    _tmpCollection = new LongSparseArray<>(999);
                    _mapIndex = 0;
                }
            }

            // Sends the last partial chunk. It is skipped when the size is an exact multiple of
            // 999, because the loop already sent every chunk.
            if (_mapIndex > 0) {

                loadChapterFiles(_tmpCollection);
                mapChapterFile.putAll(_tmpCollection);
            }

            return;
        }

        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT `id`,`epub_file`,`last_words_json_file`,`last_translation_paragraphs_json_file`,`cfi` FROM `chapter_files` WHERE `id` IN (");
        int _inputSize = mapChapterFile.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        // The argument count equals the number of keys, matching the placeholders appended above.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;

        int _index;
        for (_index = 0; _index < mapChapterFile.size(); ++_index) {
            _stmt.bindLong(_argIndex, mapChapterFile.keyAt(_index));
            ++_argIndex;
        }

        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);

        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column no row can be matched to a key, so the map is left unchanged
            // and the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }

            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfEpubFile = CursorUtil.getColumnIndex(_cursor, "epub_file");
            final int _cursorIndexOfLastWordsJsonFile = CursorUtil.getColumnIndex(_cursor, "last_words_json_file");
            final int _cursorIndexOfLastTranslationParagraphsJsonFile =
                    CursorUtil.getColumnIndex(_cursor, "last_translation_paragraphs_json_file");
            final int _cursorIndexOfCfi = CursorUtil.getColumnIndex(_cursor, "cfi");

            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Ignores rows whose ids were not requested.
                if (mapChapterFile.containsKey(_tmpKey)) {
                    // A missing column falls back to 0 for the id and to null for each text field.
                    final ContentDetail _item = new ContentDetail(_cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId), _cursorIndexOfEpubFile == -1 ? null : _cursor.getString(_cursorIndexOfEpubFile), _cursorIndexOfLastWordsJsonFile == -1 ? null : _cursor.getString(_cursorIndexOfLastWordsJsonFile), _cursorIndexOfLastTranslationParagraphsJsonFile == -1 ? null : _cursor.getString(_cursorIndexOfLastTranslationParagraphsJsonFile), _cursorIndexOfCfi == -1 ? null : _cursor.getString(_cursorIndexOfCfi));

                    mapChapterFile.put(_tmpKey, _item);
                }
            }

        } finally {
            _cursor.close();
        }

    }

    /**
     * Uses the same 999-id batching as loadChapterFiles, but the values are lists that get
     * appended to rather than replaced.
     */
    public final void loadWordForms(final LongSparseArray<ArrayList<WordFormsEntity>> param) {
        if (param.isEmpty()) {
            return;
        }

        if (param.size() > 999) {
            LongSparseArray<ArrayList<WordFormsEntity>> _tmpInnerMap =
                    new LongSparseArray<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;

            int _tmpIndexVals;
            for (_tmpIndexVals = param.size(); _tmpIndex < _tmpIndexVals; ++_tmpIndex) {
                // The chunk holds the same list objects as param. Rows added by the recursive call
                // therefore appear in param with no copy-back step.
                _tmpInnerMap.put(param.keyAt(_tmpIndex), param.valueAt(_tmpIndex));
                ++_mapIndex;

                if (_mapIndex == 999) {
                    loadWordForms(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _mapIndex = 0;
                }
            }

            if (_mapIndex > 0) {
                loadWordForms(_tmpInnerMap);
            }

            return;
        }

        final StringBuilder stringBuilder = new StringBuilder();
        // Selects every form row for the requested word ids; one word can have many forms.
        stringBuilder.append("SELECT `word`,`word_id` FROM `word_forms` WHERE `word_id` IN (");
        int _inputSize = param.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;

        int _index;
        for (_index = 0; _index < param.size(); ++_index) {
            _stmt.bindLong(_argIndex, param.keyAt(_index));
            ++_argIndex;
        }

        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);

        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "word_id");
            if (_itemKeyIndex == -1) {
                return;
            }

            final int _cursorIndexOfWord = CursorUtil.getColumnIndex(_cursor, "word");
            final int _cursorIndexOfWordId = CursorUtil.getColumnIndex(_cursor, "word_id");

            while (_cursor.moveToNext()) {
                // Rows for a word id that has no list in param are skipped.
                final ArrayList<WordFormsEntity> _tmpRelation = param.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // A missing column falls back to null for the word text and to 0 for the id.
                    final WordFormsEntity _item = new WordFormsEntity(_cursorIndexOfWord == -1 ? null : _cursor.getString(_cursorIndexOfWord), _cursorIndexOfWordId == -1 ? 0 : _cursor.getInt(_cursorIndexOfWordId));
                    _tmpRelation.add(_item);
                }
            }

        } finally {
            _cursor.close();
        }

    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends ContentInfo> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        // The true flag runs the callable on Room's transaction executor. The callable itself
        // begins and ends the transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // Runs one insert per entity through the shared adapter. None of them is
                    // committed until setTransactionSuccessful and endTransaction run.
                    final java.util.List<Long> ids = insertAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
