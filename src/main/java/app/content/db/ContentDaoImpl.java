/*
 * Stores and reads rows of the content table through Room, and also reads the words linked to an
 * article together with their word forms. Writes use an INSERT OR IGNORE adapter, a full-row
 * UPDATE adapter, three reusable statements, and statements built per call for lists of ids. Each
 * read maps a cursor row into a ContentEntity column by column, converting JSON maps, lists and
 * created_at through the converter fields. It then attaches three related values keyed by the row
 * id: last reading date, bookmarked date and tag list. The fetch helpers gather those values with
 * batched IN queries inside the caller's transaction, and the observe methods wrap the same reads
 * in Flows that re-run when any of the five touched tables changes.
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
import kotlinx.coroutines.flow.Flow;
import org.threeten.bp.LocalDateTime;

import android.database.Cursor;

import app.data.converter.IntListConverter;
import app.data.converter.LevelConverter;
import app.data.converter.StringListConverter;
import app.data.converter.MapConverter;
import app.data.converter.StringSetConverter;
import app.data.dao.BaseDao;
import app.data.entity.ContentTitleEntity;
import app.data.entity.join.ContentEntity;
import app.vocabulary.entity.WordEntity;
import app.vocabulary.entity.WordFormsEntity;
import app.data.model.progress.ContentWithTags;
import app.data.model.progress.WordWithWordFormsProjection;
import learn.english.lango.data.view.WordWithFormsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The unchecked suppression covers the raw (Continuation) cast in update. The class extends
 * GoalDao, and insertOrUpdateAll reaches that parent's insertOrUpdate through super inside a Room
 * transaction. Every converter and adapter field belongs to one instance and is created with it,
 * so two instances built on the same database share nothing except that database.
 */
@SuppressWarnings("unchecked")
public final class ContentDaoImpl extends GoalDao {
    /**
     * Every method goes through this database: it opens transactions, compiles the id-list
     * statements and runs cursor queries. It is also the database the adapters and shared
     * statements were built on, so all writes and reads here hit the same connection pool and
     * transaction state.
     */
    public final RoomDatabase database;

    /**
     * Prepared insert used by insert and insertAll. Because its SQL is INSERT OR IGNORE, inserting
     * an entity whose id already exists leaves the stored row untouched instead of replacing it,
     * and Room reports -1 for that row instead of a new rowid.
     */
    public final EntityInsertionAdapter<ContentEntity> insertionAdapter;

    /**
     * Prepared full-row update used by update. It binds 23 arguments: the 22 column values in
     * table order, then the id again for the WHERE clause. It rewrites every column of the matched
     * row, so any field left at a default on the entity overwrites the stored value.
     */
    public final EntityDeletionOrUpdateAdapter<ContentEntity> updateAdapter;

    /**
     * Converts HashMap<String,String> values to and from stored text. It handles content title,
     * description and author, tag titles in fetchTags, and word definition and example in
     * getWordsWithForms. On write, a null result from toJson binds SQL NULL.
     */
    public final MapConverter stringMapConverter = new MapConverter();

    /**
     * Converts the motivation list on write and on read, and the applicable_content column of tags
     * in fetchTags. Its write result goes to bindString with no null check, so fromIntList must
     * produce text for every entity that is inserted or updated.
     */
    public final IntListConverter intListConverter = new IntListConverter();

    /**
     * Converts the tags list of a content row to stored text with fromStringList and back with
     * toStringList. As with motivation, the written value goes straight to bindString, so the
     * converter has to return non-null text for every entity.
     */
    public final StringListConverter stringListConverter = new StringListConverter();

    /**
     * Used for every date-like column here. fromLevel turns createdAt into a nullable Long before
     * binding. toLevel turns a nullable Long back into a LocalDateTime when reading created_at,
     * last_reading_date and bookmarked_date. A null Long is passed through to toLevel unchanged.
     */
    public final LevelConverter dateConverter = new LevelConverter();

    /**
     * Used only in getWordsWithForms, where it turns the forms and translations text columns into
     * Set<String> values for each WordEntity.
     */
    public final StringSetConverter stringSetConverter = new StringSetConverter();

    /**
     * Two-argument statement: is_favorite first, id second. setFlagged acquires it, binds both
     * arguments and releases it, so the same compiled statement is reused across calls instead of
     * being compiled each time.
     */
    public final SharedSQLiteStatement setFavoriteQuery;

    /**
     * Reusable statement that writes a new progress and also sets is_synced to 0 in the same
     * UPDATE. A progress change therefore always puts the row back into the set returned by
     * getUnsyncedContent.
     */
    public final SharedSQLiteStatement updateProgressQuery;

    /**
     * Reusable statement with no arguments that empties the content table; reset is its only user.
     */
    public final SharedSQLiteStatement deleteAllQuery;

    /**
     * Only wires up the adapters and statements; no SQL runs here. Each anonymous adapter reads
     * the converter fields, which are initialized before this constructor body runs because they
     * are instance field initializers declared above it.
     */
    public ContentDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ContentEntity>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ContentEntity entity) {
                // Parameter indexes 1 to 22 must follow the column order in createQuery below.
                // Moving a column in one place without the other binds values into the wrong
                // columns with no error for same-typed columns.
                statement.bindLong(1, entity.id);
                // Each map column is converted first and then bound, so a map the converter turns
                // into null becomes SQL NULL rather than the text "null".
                final String tmp = stringMapConverter.toJson(entity.title);
                if (tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp);
                }
                final String tmp_1 = stringMapConverter.toJson(entity.description);
                if (tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp_1);
                }
                // wordsQuantity is bound directly, so it always stores a number. duration below is
                // a nullable Integer, and a null duration is written as NULL.
                statement.bindLong(4, entity.wordsQuantity);
                if (entity.duration == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.duration);
                }
                final String tmp_2 = stringMapConverter.toJson(entity.author);
                if (tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tmp_2);
                }
                if (entity.cardImage == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.cardImage);
                }
                if (entity.featureImage == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.featureImage);
                }
                final Integer _tmp;
                // isAvailableInLibrary is a three-state Boolean. null stores NULL, true stores 1
                // and false stores 0. The read path turns NULL back into null and any non-zero
                // integer into true, so the three states survive a round trip.
                if (entity.isAvailableInLibrary == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isAvailableInLibrary ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
                statement.bindLong(10, entity.language);
                // Plain boolean fields are stored as 0 or 1. The readers treat any non-zero value
                // as true, so a value of 2 written by other code would also read back as true.
                final int _tmp_1 = entity.isFeatured ? 1 : 0;
                statement.bindLong(11, _tmp_1);
                statement.bindLong(12, entity.level);
                // motivation and tags are bound with bindString and no null branch, unlike the
                // JSON map columns above.
                final String tmp_3 = intListConverter.fromIntList(entity.motivation);
                statement.bindString(13, tmp_3);
                final String tmp_4 = stringListConverter.fromStringList(entity.tags);
                statement.bindString(14, tmp_4);
                statement.bindLong(15, entity.type);
                // The converted createdAt may be null, in which case column 16 is written as NULL
                // and toLevel receives null on the next read.
                final Long _tmp_2 = dateConverter.fromLevel(entity.createdAt);
                if (_tmp_2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_2);
                }
                final int _tmp_3 = entity.isFavorite ? 1 : 0;
                statement.bindLong(17, _tmp_3);
                // The float progress is widened to double for binding. Reads take it back with
                // getFloat, so values keep float precision.
                statement.bindDouble(18, entity.progress);
                statement.bindLong(19, entity.status);
                final int _tmp_4 = entity.isSynced ? 1 : 0;
                statement.bindLong(20, _tmp_4);
                final int _tmp_5 = entity.isPaid ? 1 : 0;
                statement.bindLong(21, _tmp_5);
                // background_color is the last of the 22 parameters. The insert SQL has exactly 22
                // placeholders, so a new column must be added to the column list, the VALUES list
                // and this bind method together.
                statement.bindLong(22, entity.backgroundColor);
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes a conflicting row (for example a duplicate id) a no-op for that
                // row only, without failing the statement or the surrounding transaction.
                return "INSERT OR IGNORE INTO `content` (`id`,`title`,`description`,`words_quantity`,`duration`,`author`,`card_image`,`feature_image`,`is_available_in_library`,`language`,`is_featured`,`level`,`motivation`,`tags`,`type`,`created_at`,`is_favorite`,`progress`,`status`,`is_synced`,`is_paid`,`background_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // Binds the same 22 values in the same order as the insertion adapter and then appends the
        // WHERE id. The two bind bodies have to stay identical for columns 1 to 22, or inserts and
        // updates will store the same entity differently.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContentEntity>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ContentEntity entity) {
                // The id is also written into SET `id` = ?, but with the same value used in WHERE,
                // so the key of the row does not change.
                statement.bindLong(1, entity.id);
                final String tmp = stringMapConverter.toJson(entity.title);
                if (tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tmp);
                }
                final String tmp_1 = stringMapConverter.toJson(entity.description);
                if (tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, tmp_1);
                }
                statement.bindLong(4, entity.wordsQuantity);
                if (entity.duration == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.duration);
                }
                final String tmp_2 = stringMapConverter.toJson(entity.author);
                if (tmp_2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, tmp_2);
                }
                if (entity.cardImage == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.cardImage);
                }
                if (entity.featureImage == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.featureImage);
                }
                final Integer _tmp;
                if (entity.isAvailableInLibrary == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isAvailableInLibrary ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
                statement.bindLong(10, entity.language);
                final int _tmp_1 = entity.isFeatured ? 1 : 0;
                statement.bindLong(11, _tmp_1);
                statement.bindLong(12, entity.level);
                final String tmp_3 = intListConverter.fromIntList(entity.motivation);
                statement.bindString(13, tmp_3);
                final String tmp_4 = stringListConverter.fromStringList(entity.tags);
                statement.bindString(14, tmp_4);
                statement.bindLong(15, entity.type);
                final Long _tmp_2 = dateConverter.fromLevel(entity.createdAt);
                if (_tmp_2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, _tmp_2);
                }
                final int _tmp_3 = entity.isFavorite ? 1 : 0;
                statement.bindLong(17, _tmp_3);
                statement.bindDouble(18, entity.progress);
                statement.bindLong(19, entity.status);
                final int _tmp_4 = entity.isSynced ? 1 : 0;
                statement.bindLong(20, _tmp_4);
                final int _tmp_5 = entity.isPaid ? 1 : 0;
                statement.bindLong(21, _tmp_5);
                statement.bindLong(22, entity.backgroundColor);
                // Parameter 23 is the WHERE id. It matches parameter 1, so the statement targets
                // the row whose id equals the entity's id.
                statement.bindLong(23, entity.id);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and raise an error.
                // handle returns the number of rows changed, which is 0 when no row has the
                // entity's id, so updating a missing entity silently does nothing.
                return "UPDATE OR ABORT `content` SET `id` = ?,`title` = ?,`description` = ?,`words_quantity` = ?,`duration` = ?,`author` = ?,`card_image` = ?,`feature_image` = ?,`is_available_in_library` = ?,`language` = ?,`is_featured` = ?,`level` = ?,`motivation` = ?,`tags` = ?,`type` = ?,`created_at` = ?,`is_favorite` = ?,`progress` = ?,`status` = ?,`is_synced` = ?,`is_paid` = ?,`background_color` = ? WHERE `id` = ?";
            }
        };
        this.setFavoriteQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the flag as 0 or 1 and parameter 2 is the id. setFlagged binds
                // them in that order.
                final String _query = "UPDATE content SET is_favorite=? WHERE id=?";
                return _query;
            }
        };
        this.updateProgressQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Setting is_synced=0 here ties progress writes to the sync flag: each progress
                // change makes the row show up again in getUnsyncedContent until updateIds marks
                // it with 1.
                final String _query = "UPDATE content SET progress=?, is_synced=0 WHERE id=?";
                return _query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of content is removed. The relation tables read by
                // the fetch helpers are not touched by this statement.
                final String _query = "DELETE FROM content";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final ContentEntity item,
                         final Continuation<? super Long> p1) {
        // CoroutinesRoom.execute runs the callable as a suspending call and resumes p1 with its
        // result. Passing true marks the work as a transaction, and the explicit begin and end
        // below wrap the single insert.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // insertAndReturnId returns the new rowid, or -1 when OR IGNORE skipped the
                    // row because it conflicted with an existing one.
                    final Long _result = insertionAdapter.insertAndReturnId(item);
                    // Marking the transaction successful before endTransaction is what commits it.
                    // If the insert throws, this line is skipped and endTransaction rolls back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public Object insertOrUpdateAll(final List<? extends ContentEntity> entities,
                                    final Continuation<? super Unit> p1) {
        // withTransaction runs the inherited insertOrUpdate as a suspending block in one Room
        // transaction, so all of its writes commit together or roll back together if it throws.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> {
            return ContentDaoImpl.super.insertOrUpdate(entities, __cont);
        }, p1);
    }

    @Override
    public Object update(final ContentEntity item, final Continuation<? super kotlin.Unit> p1) {
        // Same suspend and transaction pattern as insert. The Integer row count from handle is
        // what resumes the continuation, through the raw cast below.
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE, returning 1 if a row with that
                    // id exists and 0 otherwise.
                    final int _result = updateAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, (Continuation) p1);
    }

    @Override
    public void reset() {
        // Room raises an error when a blocking call like this is made from inside a suspending
        // transaction, so reset has to be called outside withTransaction blocks.
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and is released only
        // after it ends, so no other caller can get the same compiled statement while this delete
        // runs.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the count of deleted rows, but reset discards it;
            // callers cannot tell whether anything was removed.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // deleteAllQuery.release(_stmt) is in the finally block after h(), so it runs even when
            // executing the delete throws.
            deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void deleteIds(final List<Integer> ids) {
        // Blocking call: it must not run inside a suspending Room transaction, for the same reason
        // as reset.
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SQL is built per call because the number of placeholders depends on the list size.
        // For example, ids [4, 9, 12] produce "DELETE FROM content WHERE id in(?,?,?)" with 4, 9
        // and 12 bound at positions 1 to 3.
        _stringBuilder.append("DELETE FROM content WHERE id in(");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled each time instead of using a SharedSQLiteStatement,
        // because a reusable statement needs a fixed SQL text.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null element binds NULL. In SQL, NULL inside an IN list never equals an id, so
            // that entry deletes nothing while the other ids are still deleted.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The delete runs in its own transaction, so the whole id list is removed together or not
        // at all if the statement fails.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ContentWithTags getContent(final int id) {
        final String _sql = "SELECT * FROM content WHERE id=?";
        // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It must be
        // released after the cursor is closed, which the inner finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        // The main row query and the three fetch queries run inside one transaction, so the
        // content row and its dates and tags are read from the same database state even if another
        // thread writes in between.
        database.beginTransaction();
        try {
            // getColumnIndexOrThrow below fails with an exception if SELECT * no longer returns
            // one of the expected columns, for example after a schema change.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfWordsQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "words_quantity");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                final int _cursorIndexOfCardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "card_image");
                final int _cursorIndexOfFeatureImage = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_image");
                final int _cursorIndexOfIsAvailableInLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_in_library");
                final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
                final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
                // Each sparse array is keyed by content id. The first pass stores a placeholder
                // for every id, and the fetch helpers then fill in the values in bulk instead of
                // running one query per row.
                final LongSparseArray<LocalDateTime> _collectionLastReadingDate = new LongSparseArray<>(10);
                final LongSparseArray<LocalDateTime> _collectionBookmarkedDate = new LongSparseArray<>(10);
                final LongSparseArray<ArrayList<ContentTitleEntity>> _collectionTags = new LongSparseArray<>(10);
                // First pass over the cursor only collects ids. Dates get a null placeholder. Tags
                // get an empty list, created only if none exists yet, so repeated ids share one
                // list.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    _collectionLastReadingDate.put(_tmpKey, null);
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _collectionBookmarkedDate.put(_tmpKey_1, null);
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    // The check keeps an existing list when the same id appears twice, so tags
                    // collected for that id are never split across two list objects.
                    if (_collectionTags.get(_tmpKey_2) == null) {
                        _collectionTags.put(_tmpKey_2, new ArrayList<ContentTitleEntity>());
                    }
                }
                // Rewinding to -1 lets the second pass start from the first row again. Here
                // moveToFirst is used, which works from any position, but the rewind keeps the
                // pattern identical to the list readers.
                _cursor.moveToPosition(-1);
                // The three helpers are independent and can run in any order. Each issues at least
                // one IN query over the collected ids and fills the matching array in place.
                fetchLastReadingDates(_collectionLastReadingDate);
                fetchBookmarkedDates(_collectionBookmarkedDate);
                fetchTags(_collectionTags);
                final ContentWithTags _result;
                // Only the first row is mapped. If no row has the requested id, the result is
                // null, and the arrays filled above are simply discarded.
                if (_cursor.moveToFirst()) {

                    final ContentEntity _tmpContent;
                    // A ContentEntity is built only when at least one column is non-null. If every
                    // column of the row is NULL, content is null while the dates and tags are
                    // still looked up by the id read from the cursor.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWordsQuantity) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfCardImage) && _cursor.isNull(_cursorIndexOfFeatureImage) && _cursor.isNull(_cursorIndexOfIsAvailableInLibrary) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfMotivation) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfIsPaid) && _cursor.isNull(_cursorIndexOfBackgroundColor)) {
                        _tmpContent = null;
                    } else {
                        final int _tmpId;
                        // The id is read as an int for the entity, while the relation lookups
                        // below read the same column with getLong because the sparse arrays use
                        // long keys.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final HashMap<String, String> _tmpTitle;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTitle);
                        // getString may return null for a NULL title, and fromJson is given that
                        // null directly.
                        _tmpTitle = stringMapConverter.fromJson(_tmp);
                        final HashMap<String, String> _tmpDescription;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                        _tmpDescription = stringMapConverter.fromJson(_tmp_1);
                        final int _tmpWordsQuantity;
                        _tmpWordsQuantity = _cursor.getInt(_cursorIndexOfWordsQuantity);
                        final Integer _tmpDuration;
                        // duration is the only numeric content column read with an explicit NULL
                        // check. Other int columns use getInt, which gives 0 for NULL on Android's
                        // SQLite cursor.
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final HashMap<String, String> _tmpAuthor;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfAuthor);
                        _tmpAuthor = stringMapConverter.fromJson(_tmp_2);
                        final String _tmpCardImage;
                        _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
                        final String _tmpFeatureImage;
                        _tmpFeatureImage = _cursor.getString(_cursorIndexOfFeatureImage);
                        final Boolean _tmpIsAvailableInLibrary;
                        final Integer _tmp_3;
                        // Reverses the three-state write: NULL gives null, 0 gives false, and any
                        // other integer gives true.
                        if (_cursor.isNull(_cursorIndexOfIsAvailableInLibrary)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailableInLibrary);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsAvailableInLibrary = null;
                        } else {
                            _tmpIsAvailableInLibrary = _tmp_3 != 0;
                        }
                        final int _tmpLanguage;
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                        final boolean _tmpIsFeatured;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
                        _tmpIsFeatured = _tmp_4 != 0;
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        final List<Integer> _tmpMotivation;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfMotivation);
                        // motivation text is parsed by toIntList and tags text by toStringList,
                        // the reverse of the converters used when binding columns 13 and 14.
                        _tmpMotivation = intListConverter.toIntList(_tmp_5);
                        final List<String> _tmpTags;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfTags);
                        _tmpTags = stringListConverter.toStringList(_tmp_6);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final LocalDateTime _tmpCreatedAt;
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        // toLevel receives null when created_at is NULL, so how a missing date is
                        // represented is decided by the converter.
                        _tmpCreatedAt = dateConverter.toLevel(_tmp_7);
                        final boolean _tmpIsCompleted;
                        final int _tmp_8;
                        // The local names in this block do not follow the column names. The value
                        // read from is_favorite goes into the 17th constructor argument, status
                        // into the 19th, is_synced into the 20th, is_paid into the 21st and
                        // background_color into the 22nd, matching the column order used when
                        // binding.
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsCompleted = _tmp_8 != 0;
                        final float _tmpProgress;
                        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfStatus);
                        final boolean _tmpIsLocked;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSynced);
                        _tmpIsLocked = _tmp_9 != 0;
                        final boolean _tmpIsNew;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsNew = _tmp_10 != 0;
                        final int _tmpViewCount;
                        _tmpViewCount = _cursor.getInt(_cursorIndexOfBackgroundColor);
                        // Constructor arguments follow the same 22-column order as the insert and
                        // update binders, so a column added to the table needs a matching read
                        // here and in each of the other three readers.
                        _tmpContent = new ContentEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpWordsQuantity, _tmpDuration, _tmpAuthor, _tmpCardImage, _tmpFeatureImage, _tmpIsAvailableInLibrary, _tmpLanguage, _tmpIsFeatured, _tmpLevel, _tmpMotivation, _tmpTags, _tmpType, _tmpCreatedAt, _tmpIsCompleted, _tmpProgress, _tmpScore, _tmpIsLocked, _tmpIsNew, _tmpViewCount);
                    }
                    final LocalDateTime _tmpLastReadingDate;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    // get returns the value stored by fetchLastReadingDates, or null when no
                    // contents_last_reading_date row exists for this id.
                    _tmpLastReadingDate = _collectionLastReadingDate.get(_tmpKey_3);
                    final LocalDateTime _tmpBookmarkedDate;
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                    _tmpBookmarkedDate = _collectionBookmarkedDate.get(_tmpKey_4);
                    final ArrayList<ContentTitleEntity> _tmpTagsCollection;
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                    // The empty-list fallback covers an id missing from the array. After the first
                    // pass every row's id has a list, so in practice the stored list is used even
                    // when no tags were found.
                    final ArrayList<ContentTitleEntity> _tmpTagsCollection_ = _collectionTags.get(_tmpKey_5);
                    if (_tmpTagsCollection_ == null) {
                        _tmpTagsCollection = new ArrayList<ContentTitleEntity>();
                    } else {
                        _tmpTagsCollection = _tmpTagsCollection_;
                    }
                    // ContentWithTags pairs the entity with the two relation dates and the tag
                    // list, built from the same id.
                    _result = new ContentWithTags(_tmpContent, _tmpLastReadingDate, _tmpBookmarkedDate, _tmpTagsCollection);
                } else {
                    _result = null;
                }
                // Marking a read-only transaction successful just ends it normally. Skipping it on
                // an exception makes endTransaction roll back, which for reads changes nothing.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the pooled query is released, and both happen before
                // the outer finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same query and mapping as getGoal, but the read runs inside the callable passed to CoroutinesRoom.createFlow
     * instead of running now.
     */
    @Override
    public Flow<ContentWithTags> observeContent(final int id) {
        // The query object is acquired once when the Flow is created and bound to this id. Every
        // emission reuses it, so it is not released after each run.
        final String _sql = "SELECT * FROM content WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The Flow re-runs the callable whenever any of these five tables changes. This covers
        // edits to the content row and also changes to its reading date, bookmark date, tag links
        // or tag rows.
        return CoroutinesRoom.createFlow(database, true, new String[]{"contents_last_reading_date","contents_bookmarked_date_entity","content_to_tag_join","tags","content"}, new Callable<ContentWithTags>() {
            @Override
            public ContentWithTags call() throws Exception {
                // Each re-run opens its own transaction, so every emitted value is built from one
                // consistent state of the five tables.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfWordsQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "words_quantity");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                        final int _cursorIndexOfCardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "card_image");
                        final int _cursorIndexOfFeatureImage = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_image");
                        final int _cursorIndexOfIsAvailableInLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_in_library");
                        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                        final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                        final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
                        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                        final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
                        final LongSparseArray<LocalDateTime> _collectionLastReadingDate = new LongSparseArray<>(10);
                        final LongSparseArray<LocalDateTime> _collectionBookmarkedDate = new LongSparseArray<>(10);
                        final LongSparseArray<ArrayList<ContentTitleEntity>> _collectionTags = new LongSparseArray<>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            _collectionLastReadingDate.put(_tmpKey, null);
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _collectionBookmarkedDate.put(_tmpKey_1, null);
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            if (_collectionTags.get(_tmpKey_2) == null) {
                                _collectionTags.put(_tmpKey_2, new ArrayList<ContentTitleEntity>());
                            }
                        }
                        // Rewinds after the id-collection pass so the mapping step below reads
                        // from the start of the cursor.
                        _cursor.moveToPosition(-1);
                        fetchLastReadingDates(_collectionLastReadingDate);
                        fetchBookmarkedDates(_collectionBookmarkedDate);
                        fetchTags(_collectionTags);
                        final ContentWithTags _result;
                        // As in getContent, only the first row is turned into the emitted value,
                        // and the Flow emits null while no row with this id exists.
                        if (_cursor.moveToFirst()) {

                            final ContentEntity _tmpContent;
                            // Same all-columns-NULL rule as the other readers: content is null
                            // only when all 22 columns are NULL.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWordsQuantity) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfCardImage) && _cursor.isNull(_cursorIndexOfFeatureImage) && _cursor.isNull(_cursorIndexOfIsAvailableInLibrary) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfMotivation) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfIsPaid) && _cursor.isNull(_cursorIndexOfBackgroundColor)) {
                                _tmpContent = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final HashMap<String, String> _tmpTitle;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfTitle);
                                _tmpTitle = stringMapConverter.fromJson(_tmp);
                                final HashMap<String, String> _tmpDescription;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                                _tmpDescription = stringMapConverter.fromJson(_tmp_1);
                                final int _tmpWordsQuantity;
                                _tmpWordsQuantity = _cursor.getInt(_cursorIndexOfWordsQuantity);
                                final Integer _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                                }
                                final HashMap<String, String> _tmpAuthor;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfAuthor);
                                _tmpAuthor = stringMapConverter.fromJson(_tmp_2);
                                final String _tmpCardImage;
                                _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
                                final String _tmpFeatureImage;
                                _tmpFeatureImage = _cursor.getString(_cursorIndexOfFeatureImage);
                                final Boolean _tmpIsAvailableInLibrary;
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfIsAvailableInLibrary)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailableInLibrary);
                                }
                                if (_tmp_3 == null) {
                                    _tmpIsAvailableInLibrary = null;
                                } else {
                                    _tmpIsAvailableInLibrary = _tmp_3 != 0;
                                }
                                final int _tmpLanguage;
                                _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                                final boolean _tmpIsFeatured;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
                                _tmpIsFeatured = _tmp_4 != 0;
                                final int _tmpLevel;
                                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                                final List<Integer> _tmpMotivation;
                                final String _tmp_5;
                                _tmp_5 = _cursor.getString(_cursorIndexOfMotivation);
                                _tmpMotivation = intListConverter.toIntList(_tmp_5);
                                final List<String> _tmpTags;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfTags);
                                _tmpTags = stringListConverter.toStringList(_tmp_6);
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final LocalDateTime _tmpCreatedAt;
                                final Long _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
                                }
                                _tmpCreatedAt = dateConverter.toLevel(_tmp_7);
                                final boolean _tmpIsCompleted;
                                final int _tmp_8;
                                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFavorite);
                                _tmpIsCompleted = _tmp_8 != 0;
                                final float _tmpProgress;
                                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                                final int _tmpScore;
                                _tmpScore = _cursor.getInt(_cursorIndexOfStatus);
                                final boolean _tmpIsLocked;
                                final int _tmp_9;
                                _tmp_9 = _cursor.getInt(_cursorIndexOfIsSynced);
                                _tmpIsLocked = _tmp_9 != 0;
                                final boolean _tmpIsNew;
                                final int _tmp_10;
                                _tmp_10 = _cursor.getInt(_cursorIndexOfIsPaid);
                                _tmpIsNew = _tmp_10 != 0;
                                final int _tmpViewCount;
                                // background_color is read with getInt and passed as the last
                                // constructor argument.
                                _tmpViewCount = _cursor.getInt(_cursorIndexOfBackgroundColor);
                                _tmpContent = new ContentEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpWordsQuantity, _tmpDuration, _tmpAuthor, _tmpCardImage, _tmpFeatureImage, _tmpIsAvailableInLibrary, _tmpLanguage, _tmpIsFeatured, _tmpLevel, _tmpMotivation, _tmpTags, _tmpType, _tmpCreatedAt, _tmpIsCompleted, _tmpProgress, _tmpScore, _tmpIsLocked, _tmpIsNew, _tmpViewCount);
                            }
                            final LocalDateTime _tmpLastReadingDate;
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            _tmpLastReadingDate = _collectionLastReadingDate.get(_tmpKey_3);
                            final LocalDateTime _tmpBookmarkedDate;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            _tmpBookmarkedDate = _collectionBookmarkedDate.get(_tmpKey_4);
                            final ArrayList<ContentTitleEntity> _tmpTagsCollection;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<ContentTitleEntity> _tmpTagsCollection_ = _collectionTags.get(_tmpKey_5);
                            if (_tmpTagsCollection_ == null) {
                                _tmpTagsCollection = new ArrayList<ContentTitleEntity>();
                            } else {
                                _tmpTagsCollection = _tmpTagsCollection_;
                            }
                            _result = new ContentWithTags(_tmpContent, _tmpLastReadingDate, _tmpBookmarkedDate, _tmpTagsCollection);
                        } else {
                            _result = null;
                        }
                        // The transaction ends normally here so the next table change can trigger
                        // a fresh run of this callable.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed per run. The query object stays acquired for
                        // later runs and is released in finalize below.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled query when the callable is finalized, which happens only
                // after the Flow no longer holds it; until then the statement remains out of the
                // pool.
                _statement.release();
            }
        });
    }

    @Override
    public float getProgress(final int id) {
        // Reads a single column, so no relation fetches and no transaction are needed.
        final String _sql = "SELECT progress FROM content WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        // Passing false skips Room's cursor copying option, which is not needed for one value read
        // before the cursor is closed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final float _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is progress, the only selected column.
                _result = _cursor.getFloat(0);
            } else {
                // A missing row returns 0.0F, so a caller cannot tell an unknown id apart from
                // content whose progress is stored as 0.
                _result = 0.0F;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContentWithTags> getUnsyncedContent() {
        // Returns rows still marked is_synced=0. setProgress puts a row in this set, and updateIds
        // removes it by writing is_synced=1.
        final String _sql = "SELECT * FROM content WHERE is_synced=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // Transaction for the same reason as in getContent: the row list and the batched relation
        // queries must see the same data.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfWordsQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "words_quantity");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                final int _cursorIndexOfCardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "card_image");
                final int _cursorIndexOfFeatureImage = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_image");
                final int _cursorIndexOfIsAvailableInLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_in_library");
                final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
                final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
                final LongSparseArray<LocalDateTime> _collectionLastReadingDate = new LongSparseArray<>(10);
                final LongSparseArray<LocalDateTime> _collectionBookmarkedDate = new LongSparseArray<>(10);
                final LongSparseArray<ArrayList<ContentTitleEntity>> _collectionTags = new LongSparseArray<>(10);
                // First pass collects every unsynced id. For example, rows with ids 3 and 7 give
                // {3: null, 7: null} for each date array and {3: [], 7: []} for tags before the
                // fetch helpers run.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    _collectionLastReadingDate.put(_tmpKey, null);
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _collectionBookmarkedDate.put(_tmpKey_1, null);
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    if (_collectionTags.get(_tmpKey_2) == null) {
                        _collectionTags.put(_tmpKey_2, new ArrayList<ContentTitleEntity>());
                    }
                }
                // Rewinding is required here. Without it, the second moveToNext loop would start
                // past the last row and return an empty list.
                _cursor.moveToPosition(-1);
                // With the ids 3 and 7 from above, if only content 3 has a reading date row, the
                // array becomes {3: date, 7: null}, and content 7 gets a null last reading date.
                fetchLastReadingDates(_collectionLastReadingDate);
                fetchBookmarkedDates(_collectionBookmarkedDate);
                fetchTags(_collectionTags);
                // getCount sizes the list to the number of rows, and each row adds exactly one
                // item. If no rows are unsynced, an empty list is returned, not null.
                final List<ContentWithTags> _result = new ArrayList<ContentWithTags>(_cursor.getCount());
                // Second pass maps each row and looks up its relation values by the row id
                // collected in the first pass.
                while (_cursor.moveToNext()) {
                    final ContentWithTags _item;

                    final ContentEntity _tmpContent;
                    // A row whose 22 columns are all NULL still produces an item, with null
                    // content.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWordsQuantity) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfCardImage) && _cursor.isNull(_cursorIndexOfFeatureImage) && _cursor.isNull(_cursorIndexOfIsAvailableInLibrary) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfMotivation) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfIsPaid) && _cursor.isNull(_cursorIndexOfBackgroundColor)) {
                        _tmpContent = null;
                    } else {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final HashMap<String, String> _tmpTitle;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTitle);
                        _tmpTitle = stringMapConverter.fromJson(_tmp);
                        final HashMap<String, String> _tmpDescription;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                        _tmpDescription = stringMapConverter.fromJson(_tmp_1);
                        final int _tmpWordsQuantity;
                        _tmpWordsQuantity = _cursor.getInt(_cursorIndexOfWordsQuantity);
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final HashMap<String, String> _tmpAuthor;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfAuthor);
                        _tmpAuthor = stringMapConverter.fromJson(_tmp_2);
                        final String _tmpCardImage;
                        _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
                        final String _tmpFeatureImage;
                        _tmpFeatureImage = _cursor.getString(_cursorIndexOfFeatureImage);
                        final Boolean _tmpIsAvailableInLibrary;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsAvailableInLibrary)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailableInLibrary);
                        }
                        if (_tmp_3 == null) {
                            _tmpIsAvailableInLibrary = null;
                        } else {
                            _tmpIsAvailableInLibrary = _tmp_3 != 0;
                        }
                        final int _tmpLanguage;
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                        final boolean _tmpIsFeatured;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
                        _tmpIsFeatured = _tmp_4 != 0;
                        final int _tmpLevel;
                        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        final List<Integer> _tmpMotivation;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfMotivation);
                        _tmpMotivation = intListConverter.toIntList(_tmp_5);
                        final List<String> _tmpTags;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfTags);
                        _tmpTags = stringListConverter.toStringList(_tmp_6);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final LocalDateTime _tmpCreatedAt;
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = dateConverter.toLevel(_tmp_7);
                        final boolean _tmpIsCompleted;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsCompleted = _tmp_8 != 0;
                        final float _tmpProgress;
                        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfStatus);
                        final boolean _tmpIsLocked;
                        final int _tmp_9;
                        // is_synced is read into the 20th constructor argument, so the returned
                        // entities carry the flag that selected them, which is 0 in this query.
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSynced);
                        _tmpIsLocked = _tmp_9 != 0;
                        final boolean _tmpIsNew;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsPaid);
                        _tmpIsNew = _tmp_10 != 0;
                        final int _tmpViewCount;
                        _tmpViewCount = _cursor.getInt(_cursorIndexOfBackgroundColor);
                        _tmpContent = new ContentEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpWordsQuantity, _tmpDuration, _tmpAuthor, _tmpCardImage, _tmpFeatureImage, _tmpIsAvailableInLibrary, _tmpLanguage, _tmpIsFeatured, _tmpLevel, _tmpMotivation, _tmpTags, _tmpType, _tmpCreatedAt, _tmpIsCompleted, _tmpProgress, _tmpScore, _tmpIsLocked, _tmpIsNew, _tmpViewCount);
                    }
                    final LocalDateTime _tmpLastReadingDate;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    _tmpLastReadingDate = _collectionLastReadingDate.get(_tmpKey_3);
                    final LocalDateTime _tmpBookmarkedDate;
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                    _tmpBookmarkedDate = _collectionBookmarkedDate.get(_tmpKey_4);
                    final ArrayList<ContentTitleEntity> _tmpTagsCollection;
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                    // Tags are looked up by the same long id as the dates. Every row gets the list
                    // built for its id, and rows sharing an id share one list object.
                    final ArrayList<ContentTitleEntity> _tmpTagsCollection_ = _collectionTags.get(_tmpKey_5);
                    if (_tmpTagsCollection_ == null) {
                        _tmpTagsCollection = new ArrayList<ContentTitleEntity>();
                    } else {
                        _tmpTagsCollection = _tmpTagsCollection_;
                    }
                    _item = new ContentWithTags(_tmpContent, _tmpLastReadingDate, _tmpBookmarkedDate, _tmpTagsCollection);
                    _result.add(_item);
                }
                // Ends the read transaction normally before returning the fully built list.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<ContentWithTags>> observeAllContent() {
        // No WHERE clause, so every content row is emitted on each run, and each run re-runs all
        // three relation fetches over all ids.
        final String _sql = "SELECT * FROM content";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same five tables as observeContent, so a change to any tag or date row re-emits the
        // whole list.
        return CoroutinesRoom.createFlow(database, true, new String[]{"contents_last_reading_date","contents_bookmarked_date_entity","content_to_tag_join","tags","content"}, new Callable<List<ContentWithTags>>() {
            @Override
            public List<ContentWithTags> call() throws Exception {
                // One transaction per emission keeps the list and its relations consistent with
                // each other.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfWordsQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "words_quantity");
                        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                        final int _cursorIndexOfCardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "card_image");
                        final int _cursorIndexOfFeatureImage = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_image");
                        final int _cursorIndexOfIsAvailableInLibrary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_in_library");
                        final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                        final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                        final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
                        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
                        final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
                        final LongSparseArray<LocalDateTime> _collectionLastReadingDate = new LongSparseArray<>(10);
                        final LongSparseArray<LocalDateTime> _collectionBookmarkedDate = new LongSparseArray<>(10);
                        final LongSparseArray<ArrayList<ContentTitleEntity>> _collectionTags = new LongSparseArray<>(10);
                        // With many rows, the id arrays can exceed 999 entries. The fetch helpers
                        // then split the lookups into several queries inside this same
                        // transaction.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            _collectionLastReadingDate.put(_tmpKey, null);
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _collectionBookmarkedDate.put(_tmpKey_1, null);
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            if (_collectionTags.get(_tmpKey_2) == null) {
                                _collectionTags.put(_tmpKey_2, new ArrayList<ContentTitleEntity>());
                            }
                        }
                        // The rewind lets the mapping loop below see all rows again.
                        _cursor.moveToPosition(-1);
                        fetchLastReadingDates(_collectionLastReadingDate);
                        fetchBookmarkedDates(_collectionBookmarkedDate);
                        fetchTags(_collectionTags);
                        // The list is sized to the cursor's row count, and one item is added per
                        // row in cursor order.
                        final List<ContentWithTags> _result = new ArrayList<ContentWithTags>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ContentWithTags _item;

                            final ContentEntity _tmpContent;
                            // An all-NULL row gives a null content inside an otherwise valid
                            // ContentWithTags.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWordsQuantity) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfAuthor) && _cursor.isNull(_cursorIndexOfCardImage) && _cursor.isNull(_cursorIndexOfFeatureImage) && _cursor.isNull(_cursorIndexOfIsAvailableInLibrary) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfIsFeatured) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfMotivation) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfIsFavorite) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfIsPaid) && _cursor.isNull(_cursorIndexOfBackgroundColor)) {
                                _tmpContent = null;
                            } else {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final HashMap<String, String> _tmpTitle;
                                final String _tmp;
                                _tmp = _cursor.getString(_cursorIndexOfTitle);
                                _tmpTitle = stringMapConverter.fromJson(_tmp);
                                final HashMap<String, String> _tmpDescription;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                                _tmpDescription = stringMapConverter.fromJson(_tmp_1);
                                final int _tmpWordsQuantity;
                                _tmpWordsQuantity = _cursor.getInt(_cursorIndexOfWordsQuantity);
                                final Integer _tmpDuration;
                                if (_cursor.isNull(_cursorIndexOfDuration)) {
                                    _tmpDuration = null;
                                } else {
                                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                                }
                                final HashMap<String, String> _tmpAuthor;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfAuthor);
                                _tmpAuthor = stringMapConverter.fromJson(_tmp_2);
                                final String _tmpCardImage;
                                _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
                                final String _tmpFeatureImage;
                                _tmpFeatureImage = _cursor.getString(_cursorIndexOfFeatureImage);
                                final Boolean _tmpIsAvailableInLibrary;
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfIsAvailableInLibrary)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailableInLibrary);
                                }
                                if (_tmp_3 == null) {
                                    _tmpIsAvailableInLibrary = null;
                                } else {
                                    _tmpIsAvailableInLibrary = _tmp_3 != 0;
                                }
                                final int _tmpLanguage;
                                _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                                final boolean _tmpIsFeatured;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfIsFeatured);
                                _tmpIsFeatured = _tmp_4 != 0;
                                final int _tmpLevel;
                                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                                final List<Integer> _tmpMotivation;
                                final String _tmp_5;
                                _tmp_5 = _cursor.getString(_cursorIndexOfMotivation);
                                _tmpMotivation = intListConverter.toIntList(_tmp_5);
                                final List<String> _tmpTags;
                                final String _tmp_6;
                                _tmp_6 = _cursor.getString(_cursorIndexOfTags);
                                _tmpTags = stringListConverter.toStringList(_tmp_6);
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final LocalDateTime _tmpCreatedAt;
                                final Long _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
                                }
                                _tmpCreatedAt = dateConverter.toLevel(_tmp_7);
                                final boolean _tmpIsCompleted;
                                final int _tmp_8;
                                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFavorite);
                                _tmpIsCompleted = _tmp_8 != 0;
                                final float _tmpProgress;
                                _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
                                final int _tmpScore;
                                _tmpScore = _cursor.getInt(_cursorIndexOfStatus);
                                final boolean _tmpIsLocked;
                                final int _tmp_9;
                                _tmp_9 = _cursor.getInt(_cursorIndexOfIsSynced);
                                _tmpIsLocked = _tmp_9 != 0;
                                final boolean _tmpIsNew;
                                final int _tmp_10;
                                _tmp_10 = _cursor.getInt(_cursorIndexOfIsPaid);
                                _tmpIsNew = _tmp_10 != 0;
                                final int _tmpViewCount;
                                _tmpViewCount = _cursor.getInt(_cursorIndexOfBackgroundColor);
                                _tmpContent = new ContentEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpWordsQuantity, _tmpDuration, _tmpAuthor, _tmpCardImage, _tmpFeatureImage, _tmpIsAvailableInLibrary, _tmpLanguage, _tmpIsFeatured, _tmpLevel, _tmpMotivation, _tmpTags, _tmpType, _tmpCreatedAt, _tmpIsCompleted, _tmpProgress, _tmpScore, _tmpIsLocked, _tmpIsNew, _tmpViewCount);
                            }
                            final LocalDateTime _tmpLastReadingDate;
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            _tmpLastReadingDate = _collectionLastReadingDate.get(_tmpKey_3);
                            final LocalDateTime _tmpBookmarkedDate;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            _tmpBookmarkedDate = _collectionBookmarkedDate.get(_tmpKey_4);
                            final ArrayList<ContentTitleEntity> _tmpTagsCollection;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            final ArrayList<ContentTitleEntity> _tmpTagsCollection_ = _collectionTags.get(_tmpKey_5);
                            if (_tmpTagsCollection_ == null) {
                                _tmpTagsCollection = new ArrayList<ContentTitleEntity>();
                            } else {
                                _tmpTagsCollection = _tmpTagsCollection_;
                            }
                            _item = new ContentWithTags(_tmpContent, _tmpLastReadingDate, _tmpBookmarkedDate, _tmpTagsCollection);
                            _result.add(_item);
                        }
                        // Marks the read transaction successful before the list is emitted.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // The pooled query lives as long as the callable and is released only in finalize,
                // as in observeContent.
                _statement.release();
            }
        });
    }

    @Override
    public List<WordWithFormsView> getWordsWithForms(final int articleId) {
        // The article filter is in the ON clause of an inner join. Only words with a join row for
        // this article_id come back, one result row per matching join row. SELECT * also returns
        // the join table's columns, which the mapping below ignores except through names it asks
        // for.
        final String _sql = "SELECT * FROM word_with_vocabulary_status_view INNER JOIN word_translation_to_article_join ON word_translation_to_article_join.word_id=word_with_vocabulary_status_view.id AND word_translation_to_article_join.article_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // articleId fills the only placeholder, inside the ON clause.
        _statement.bindLong(_argIndex, articleId);
        database.assertNotSuspendingTransaction();
        // The word rows and the batched word_forms lookup run in one transaction so forms match
        // the words read.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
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
                // Keyed by word id. Every word in the result gets an empty list first, and
                // fetchWordForms then appends its forms.
                final LongSparseArray<ArrayList<WordFormsEntity>> _collectionWordForms = new LongSparseArray<>(10);
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // If a word id appears in several result rows, only one list is created, and
                    // all those rows share it.
                    if (_collectionWordForms.get(_tmpKey) == null) {
                        _collectionWordForms.put(_tmpKey, new ArrayList<WordFormsEntity>());
                    }
                }
                // Rewind so the mapping loop starts from the first row.
                _cursor.moveToPosition(-1);
                // Fills the lists for every collected word id. More than 999 distinct ids are
                // split into several queries.
                fetchWordForms(_collectionWordForms);
                final List<WordWithFormsView> _result = new ArrayList<WordWithFormsView>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final WordWithFormsView _item;
                    final WordWithWordFormsProjection _tmpWordWithForms;

                    // The projection is null only when all eleven word columns are NULL. The
                    // status column is checked separately below, so an item can have a null
                    // projection with a non-null status.
                    if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLemma) && _cursor.isNull(_cursorIndexOfForms) && _cursor.isNull(_cursorIndexOfTranslations) && _cursor.isNull(_cursorIndexOfPos) && _cursor.isNull(_cursorIndexOfTranscript) && _cursor.isNull(_cursorIndexOfDefinition) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfVideo) && _cursor.isNull(_cursorIndexOfIsTrainWithImage)) {
                        _tmpWordWithForms = null;
                    } else {
                        final WordEntity _tmpWord;
                        // The inner check repeats the outer one on the same columns, so when this
                        // branch is reached it is always false and the word is always built.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLemma) && _cursor.isNull(_cursorIndexOfForms) && _cursor.isNull(_cursorIndexOfTranslations) && _cursor.isNull(_cursorIndexOfPos) && _cursor.isNull(_cursorIndexOfTranscript) && _cursor.isNull(_cursorIndexOfDefinition) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfVideo) && _cursor.isNull(_cursorIndexOfIsTrainWithImage)) {
                            _tmpWord = null;
                        } else {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpLemma;
                            _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
                            final Set<String> _tmpForms;
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfForms);
                            // forms and translations are stored as text and parsed into sets by
                            // stringSetConverter.
                            _tmpForms = stringSetConverter.toStringSet(_tmp);
                            final Set<String> _tmpTranslations;
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfTranslations);
                            _tmpTranslations = stringSetConverter.toStringSet(_tmp_1);
                            final String _tmpPos;
                            _tmpPos = _cursor.getString(_cursorIndexOfPos);
                            final String _tmpTranscript;
                            _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
                            final HashMap<String, String> _tmpDefinition;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfDefinition);
                            // definition and example are JSON maps parsed with the same converter
                            // used for content titles.
                            _tmpDefinition = stringMapConverter.fromJson(_tmp_2);
                            final HashMap<String, String> _tmpExample;
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfExample);
                            _tmpExample = stringMapConverter.fromJson(_tmp_3);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final String _tmpVideo;
                            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                            final boolean _tmpIsTrainWithImage;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsTrainWithImage);
                            // Non-zero is_train_with_image reads as true.
                            _tmpIsTrainWithImage = _tmp_4 != 0;
                            _tmpWord = new WordEntity(_tmpId, _tmpLemma, _tmpForms, _tmpTranslations, _tmpPos, _tmpTranscript, _tmpDefinition, _tmpExample, _tmpImage, _tmpVideo, _tmpIsTrainWithImage);
                        }
                        final ArrayList<WordFormsEntity> _tmpWordFormsCollection;
                        final long _tmpKey_1;
                        // Word forms are looked up by the id column read as a long, matching the
                        // keys stored in the first pass.
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        final ArrayList<WordFormsEntity> _tmpWordFormsCollection_ = _collectionWordForms.get(_tmpKey_1);
                        if (_tmpWordFormsCollection_ == null) {
                            _tmpWordFormsCollection = new ArrayList<WordFormsEntity>();
                        } else {
                            _tmpWordFormsCollection = _tmpWordFormsCollection_;
                        }
                        // The projection bundles the word with its forms. The forms list is the
                        // shared list for that word id, not a copy.
                        _tmpWordWithForms = new WordWithWordFormsProjection(_tmpWord, _tmpWordFormsCollection);
                    }

                    // status is nullable and read independently of the word columns, so a word
                    // with no status value gets null here.
                    final Integer _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                    }
                    // Each result row becomes one WordWithFormsView, in cursor order.
                    _item = new WordWithFormsView(_tmpWordWithForms, _tmpStatus);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Cursor closed and pooled query released before the transaction ends in the outer
                // finally.
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public boolean isFlagged(final int id) {
        // Reads only is_favorite for one id without a transaction.
        final String _sql = "SELECT is_favorite FROM content WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                // Any non-zero value counts as flagged.
                _result = _tmp != 0;
            } else {
                // A missing row returns false, the same as a row stored with is_favorite 0.
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateIds(final List<Integer> ids) {
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        // Writes is_synced=1 for each listed id, which removes those rows from getUnsyncedContent
        // until the next setProgress on them.
        _stringBuilder.append("UPDATE content SET is_synced=1 WHERE id in(");
        final int _inputSize = ids.size();
        // Placeholders are built per call to match the list size. For example, two ids produce
        // "in(?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id binds NULL and matches no row. The other ids in the list are still
            // updated.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // All listed rows are marked in one statement inside one transaction.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void setFlagged(final int id, final boolean isFavorite) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.setFavoriteQuery.acquire();
        int _argIndex = 1;
        // The boolean is stored as 1 or 0, matching how the binders write is_favorite.
        final int _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The id goes into parameter 2, the WHERE clause of the shared statement.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            // An unknown id updates nothing and raises no error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // setFavoriteQuery.release(_stmt) runs in finally after h(), so it also runs when the update
            // throws.
            this.setFavoriteQuery.release(_stmt);
        }
    }

    @Override
    public void setProgress(final int id, final float progress) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateProgressQuery.acquire();
        int _argIndex = 1;
        // progress is a float widened to double for binding, and the same UPDATE also resets
        // is_synced to 0.
        _stmt.bindDouble(_argIndex, progress);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            // Progress and the sync flag change in one statement, so they cannot get out of step.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // updateProgressQuery.release(_stmt) is in finally, so it runs even when the update throws.
            this.updateProgressQuery.release(_stmt);
        }
    }

    /**
     * Fills each key of _map with the bookmarked date stored for that content id, and is called
     * inside the caller's transaction. Keys without a row keep their null placeholder.
     */
    public final void fetchBookmarkedDates(final LongSparseArray<LocalDateTime> _map) {
        // An empty map would produce "IN ()". Returning early skips the query entirely.
        if (_map.isEmpty()) {
            return;
        }
        // Query in chunks of 999 keys to stay within SQLite's bound-argument limit.
        if (_map.size() > 999) {
            // Example: 2500 keys are split into batches of 999, 999 and 502. Each batch recurses
            // into the small-map path and runs one query.
            LongSparseArray<LocalDateTime> _tmpInnerMap = new LongSparseArray<>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                final long _item = _map.keyAt(_mapIndex);
                // Inner-map values start as null and are filled by the recursive call.
                _tmpInnerMap.put(_item, null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchBookmarkedDates(_tmpInnerMap);
                    // putAll copies the filled dates back into the caller's map. This is needed
                    // because dates are new values stored in the inner map, not changes to objects
                    // the outer map already holds.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Handles the last partial batch, the 502 keys in the 2500 example.
            if (_tmpIndex > 0) {
                fetchBookmarkedDates(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Selects the date first and the key second, so the date is column 0. The statement is
        // built per call because its placeholder count varies.
        _stringBuilder.append("SELECT `bookmarked_date`,`content_id` FROM `contents_bookmarked_date_entity` WHERE `content_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Argument count equals the number of keys; the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the sparse array's order, which is ascending by key.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // No transaction is opened here. The helper relies on the caller's transaction for
        // consistency with the main query.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content_id");
            // If the key column were missing from the cursor, the map is left with its null
            // placeholders.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Column 0 is bookmarked_date because of its position in the SELECT list.
            final int _cursorIndexOfBookmarkedDate = 0;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose key was not requested are skipped.
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final LocalDateTime _item_1;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfBookmarkedDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfBookmarkedDate);
                }
                _item_1 = dateConverter.toLevel(_tmp);
                // If several rows share a content_id, each put overwrites the last, so the date
                // from the last row returned wins.
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same batching and fill rules as fetchBookmarkedDates, but reads last_reading_date from
     * contents_last_reading_date. Unmatched keys stay null, and with duplicate rows the last one
     * read wins.
     */
    public final void fetchLastReadingDates(final LongSparseArray<LocalDateTime> _map) {
        // Empty maps return before building SQL, so readers with no rows run no relation query.
        if (_map.isEmpty()) {
            return;
        }
        // Query in chunks of 999 keys to stay within SQLite's bound-argument limit.
        if (_map.size() > 999) {
            LongSparseArray<LocalDateTime> _tmpInnerMap = new LongSparseArray<>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                final long _item = _map.keyAt(_mapIndex);
                // Keys are copied with null values. Results come back through putAll, not through
                // shared objects.
                _tmpInnerMap.put(_item, null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchLastReadingDates(_tmpInnerMap);
                    // Without this putAll, dates found for keys beyond the first 999 would never
                    // reach the caller's map.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchLastReadingDates(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // last_reading_date is column 0 and content_id the key column.
        _stringBuilder.append("SELECT `last_reading_date`,`content_id` FROM `contents_last_reading_date` WHERE `content_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Index 0 follows from last_reading_date being first in the SELECT list.
            final int _cursorIndexOfLastReadingDate = 0;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final LocalDateTime _item_1;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfLastReadingDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLastReadingDate);
                }
                _item_1 = dateConverter.toLevel(_tmp);
                // Replaces the null placeholder for this key with the converted date.
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends every tag linked to each content id onto the list already stored under that id. Ids
     * with no links keep their empty list. Like the date helpers, it runs in the caller's
     * transaction.
     */
    public final void fetchTags(final LongSparseArray<ArrayList<ContentTitleEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Query in chunks of 999 keys to stay within SQLite's bound-argument limit.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<ContentTitleEntity>> _tmpInnerMap = new LongSparseArray<>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // The inner map holds the same ArrayList objects as the outer map, so tags
                // appended during the recursive call already land in the caller's lists. That is
                // why no putAll follows.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchTags(_tmpInnerMap);
                    // A fresh inner map starts the next batch of up to 999 ids.
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchTags(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Joins the link table to tags and returns the four tag columns plus the link's
        // content_id, one row per link. A tag linked to two requested contents appears twice, once
        // under each id.
        _stringBuilder.append("SELECT `tags`.`id` AS `id`,`tags`.`title` AS `title`,`tags`.`type` AS `type`,`tags`.`applicable_content` AS `applicable_content`,_junction.`content_id` FROM `content_to_tag_join` AS _junction INNER JOIN `tags` ON (_junction.`tag_id` = `tags`.`id`) WHERE _junction.`content_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The junction's content_id is the fifth selected column.
            final int _itemKeyIndex = 4;
            // getColumnIndex returns -1 instead of throwing. A missing column falls back to 0 for
            // numbers or null for title and applicable_content.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfApplicableContent = CursorUtil.getColumnIndex(_cursor, "applicable_content");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A link row whose content_id has no list in the map is skipped.
                final ArrayList<ContentTitleEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation == null) {
                    continue;
                }
                final ContentTitleEntity _item_1;
                final int _tmpId;
                if (_cursorIndexOfId == -1) {
                    _tmpId = 0;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final HashMap<String, String> _tmpTitle;
                if (_cursorIndexOfTitle == -1) {
                    _tmpTitle = null;
                } else {
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfTitle);
                    // Tag titles use the same JSON map converter as content titles.
                    _tmpTitle = stringMapConverter.fromJson(_tmp);
                }
                final int _tmpType;
                if (_cursorIndexOfType == -1) {
                    _tmpType = 0;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                final List<Integer> _tmpApplicableContent;
                if (_cursorIndexOfApplicableContent == -1) {
                    _tmpApplicableContent = null;
                } else {
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfApplicableContent);
                    // applicable_content is stored as text and parsed into an int list.
                    _tmpApplicableContent = intListConverter.toIntList(_tmp_1);
                }
                // A new ContentTitleEntity is created per link row, so the same tag attached to
                // two contents becomes two separate objects.
                _item_1 = new ContentTitleEntity(_tmpId, _tmpTitle, _tmpType, _tmpApplicableContent);
                _tmpRelation.add(_item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends every word_forms row to the list stored under its word_id. Words without forms keep
     * their empty list. Batching and shared-list rules are the same as in fetchTags.
     */
    public final void fetchWordForms(final LongSparseArray<ArrayList<WordFormsEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Query in chunks of 999 keys to stay within SQLite's bound-argument limit.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<WordFormsEntity>> _tmpInnerMap = new LongSparseArray<>(999);
            int _mapIndex = 0;
            final int _limit = _map.size();
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // Lists are shared between the inner and outer maps, so forms appended in a batch
                // are visible to the caller without copying back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fetchWordForms(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fetchWordForms(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Selects the form text and its word_id, one row per stored form.
        _stringBuilder.append("SELECT `word`,`word_id` FROM `word_forms` WHERE `word_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without the key column, the lists stay empty and the method returns early.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "word_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfWord = CursorUtil.getColumnIndex(_cursor, "word");
            // word_id is looked up again as a field of the entity, so it is read twice per row:
            // once as the long map key and once as the entity's int.
            final int _cursorIndexOfWordId = CursorUtil.getColumnIndex(_cursor, "word_id");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<WordFormsEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation == null) {
                    continue;
                }
                final WordFormsEntity _item_1;
                final String _tmpWord;
                // A missing word column yields a null form text, and a missing word_id column
                // yields 0.
                if (_cursorIndexOfWord == -1) {
                    _tmpWord = null;
                } else {
                    _tmpWord = _cursor.getString(_cursorIndexOfWord);
                }
                final int _tmpWordId;
                if (_cursorIndexOfWordId == -1) {
                    _tmpWordId = 0;
                } else {
                    _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
                }
                _item_1 = new WordFormsEntity(_tmpWord, _tmpWordId);
                // Forms are appended in cursor order, and nothing removes duplicates, so a form
                // stored twice appears twice in the list.
                _tmpRelation.add(_item_1);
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
    public Object insertAll(final java.util.List<? extends ContentEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        // Runs the whole batch as one suspending call inside a transaction, so either all inserts
        // that OR IGNORE allows are committed or none are.
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // insertAndReturnIdsList binds and inserts each entity with the INSERT OR
                    // IGNORE adapter, collecting one id per entity.
                    final java.util.List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    // If any insert throws, this line is skipped and endTransaction rolls back the
                    // entities already inserted in this call.
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
