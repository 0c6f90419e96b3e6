/*
 * Room data access for the vocabulary_words table. The constructor builds the SQL statements and
 * binders once, and the class runs single and bulk inserts and updates as transactional calls on
 * the database, mostly through small Callable classes that reach back into its public fields. It
 * also fills lists of word forms keyed by word id for the word-with-progress query, which walks
 * its own cursor and calls loadWordForms. One date converter serves both binders, so timestamps
 * are written the same way on insert and on update.
 */
package app.data.phrase;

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

import android.database.Cursor;

import app.data.converter.LevelConverter;
import app.data.converter.MapConverter;
import app.data.converter.StringSetConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.VocabularyWordEntity;
import app.vocabulary.entity.WordFormsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VocabularyWordDaoImpl extends SessionResultDao {
    /**
     * The database that every statement, transaction and callable in this class runs against.
     */
    public final RoomDatabase database;
    /**
     * INSERT OR IGNORE means a row that conflicts with an existing one is skipped instead of
     * raising an error.
     */
    public final EntityInsertionAdapter<VocabularyWordEntity> insertionAdapter;
    /**
     * Converts the entity's date values to Long with fromLevel for binding, and back with toLevel
     * when rows are read; a null result is bound as SQL NULL.
     */
    public final LevelConverter dateConverter = new LevelConverter();
    /**
     * Decodes the forms and translations text columns into string sets when words are read.
     */
    public final StringSetConverter stringCollectionConverter = new StringSetConverter();
    /**
     * Decodes the definition and example text columns with fromJson when words are read.
     */
    public final MapConverter stringMapConverter = new MapConverter();
    /**
     * Rewrites all eight columns of one row, located by its current word_id.
     */
    public final EntityDeletionOrUpdateAdapter<VocabularyWordEntity> updateAdapter;
    /**
     * Sets status, box_num and updated_at for one word_id and resets is_synced to 0; its four
     * placeholders are bound in that order, with word_id last.
     */
    public final SharedSQLiteStatement updateStatusStatement;

    public VocabularyWordDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 8 that bind below must use.
                return "INSERT OR IGNORE INTO `vocabulary_words` (`word_id`,`status`,`box_num`,`mistakes`,`created_at`,`updated_at`,`last_learn_date`,`is_synced`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                VocabularyWordEntity vocabularyWordEntity = (VocabularyWordEntity) obj;
                // Ints are widened to long because long is the only integer bind a
                // SupportSQLiteStatement offers.
                statement.bindLong(1, (long) vocabularyWordEntity.wordId);
                statement.bindLong(2, (long) vocabularyWordEntity.vocabularyWordStatus);
                statement.bindLong(3, (long) vocabularyWordEntity.box);
                statement.bindLong(4, (long) vocabularyWordEntity.mistakes);
                // A date that the converter maps to null is bound as SQL NULL rather than a
                // number; updated_at and last_learn_date repeat the same pattern.
                Long createdAt = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, createdAt.longValue());
                }
                Long updatedAt = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, updatedAt.longValue());
                }
                Long lastLearnDate = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.lastLearnDate);
                if (lastLearnDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, lastLearnDate.longValue());
                }
                // Booleans are stored as 1 or 0.
                statement.bindLong(8, vocabularyWordEntity.isSynced ? 1 : 0);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // word_id is both set and matched, so the binder supplies it twice: once for the
                // new value and once for the WHERE clause. UPDATE OR ABORT stops the statement on
                // a constraint conflict.
                return "UPDATE OR ABORT `vocabulary_words` SET `word_id` = ?,`status` = ?,`box_num` = ?,`mistakes` = ?,`created_at` = ?,`updated_at` = ?,`last_learn_date` = ?,`is_synced` = ? WHERE `word_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                VocabularyWordEntity vocabularyWordEntity = (VocabularyWordEntity) obj;
                statement.bindLong(1, (long) vocabularyWordEntity.wordId);
                statement.bindLong(2, (long) vocabularyWordEntity.vocabularyWordStatus);
                statement.bindLong(3, (long) vocabularyWordEntity.box);
                statement.bindLong(4, (long) vocabularyWordEntity.mistakes);
                Long createdAt = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.createdAt);
                if (createdAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, createdAt.longValue());
                }
                Long updatedAt = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.updatedAt);
                if (updatedAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, updatedAt.longValue());
                }
                Long lastLearnDate = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.lastLearnDate);
                if (lastLearnDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, lastLearnDate.longValue());
                }
                statement.bindLong(8, vocabularyWordEntity.isSynced ? 1 : 0);
                // Index 9 fills WHERE word_id = ?, so the row updated is the one whose key equals
                // the entity's own wordId.
                statement.bindLong(9, (long) vocabularyWordEntity.wordId);
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE vocabulary_words SET status=?, box_num=?, updated_at=?, is_synced=0 WHERE word_id=?";
            }
        };
    }

    @Override
    public Object insert(VocabularyWordEntity obj, Continuation<? super Long> continuation) {
        // Runs the insert callable as a Room write transaction on a coroutine; the continuation
        // resumes with the row id, which is -1 when INSERT OR IGNORE skipped the row.
        return CoroutinesRoom.execute(this.database, true, new VocabularyWordInsertCallable(this, (VocabularyWordEntity) obj), continuation);
    }

    // Fills each word id's list with its forms; more than 999 keys are queried in batches of 999.
    public final void loadWordForms(LongSparseArray<ArrayList<WordFormsEntity>> wordFormsById) {
        // An empty map needs no query, so the method returns at once.
        if (!wordFormsById.isEmpty()) {
            // Keeps each IN list within 999 bound parameters by splitting larger maps; with 2100
            // keys, the loop sends batches of 999, 999 and 102, each through a recursive call that
            // takes the small-map path.
            if (wordFormsById.size() > 999) {
                LongSparseArray<ArrayList<WordFormsEntity>> batch = new LongSparseArray<>(999);
                int size = wordFormsById.size();
                int index = 0;
                int batchSize = 0;
                while (index < size) {
                    // The batch holds the same list objects as the full map, so forms added by the
                    // recursive call end up in the caller's lists.
                    batch.put(wordFormsById.keyAt(index), wordFormsById.valueAt(index));
                    index++;
                    batchSize++;
                    if (batchSize == 999) {
                        loadWordForms(batch);
                        batch = new LongSparseArray<>(999);
                        batchSize = 0;
                    }
                }
                // Sends the leftover keys that did not fill a whole batch; with exactly 1998 keys
                // nothing is left over, so this step is skipped.
                if (batchSize > 0) {
                    loadWordForms(batch);
                    return;
                }
                return;
            }
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT `word`,`word_id` FROM `word_forms` WHERE `word_id` IN (");
            int keyCount = wordFormsById.size();
            // Appends one placeholder per key, comma separated, so 3 keys give IN (?,?,?).
            StringUtil.appendPlaceholders(sql, keyCount);
            sql.append(")");
            // The query is acquired with exactly as many arguments as there are keys, and the keys
            // are bound from index 1 in map order.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), keyCount + 0);
            int argIndex = 1;
            for (int i = 0; i < wordFormsById.size(); i++) {
                query.bindLong(argIndex, wordFormsById.keyAt(i));
                argIndex++;
            }
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                // If the result has no word_id column, no row can be matched to a list, and the
                // map is left as it is.
                int keyIndex = CursorUtil.getColumnIndex(cursor, "word_id");
                if (keyIndex != -1) {
                    int wordIndex = CursorUtil.getColumnIndex(cursor, "word");
                    int wordIdIndex = CursorUtil.getColumnIndex(cursor, "word_id");
                    while (cursor.moveToNext()) {
                        // Each form goes into the list for its word id; a row whose id has no list
                        // in the map is dropped.
                        ArrayList<WordFormsEntity> forms = wordFormsById.get(cursor.getLong(keyIndex));
                        if (forms != null) {
                            // A missing word column yields a null word, and a missing word_id
                            // column yields 0.
                            forms.add(new WordFormsEntity(wordIndex == -1 ? null : cursor.getString(wordIndex), wordIdIndex == -1 ? 0 : cursor.getInt(wordIdIndex)));
                        }
                    }
                }
            } finally {
                // The cursor is closed even when a read throws.
                cursor.close();
            }
        }
    }

    @Override
    public Object insertOrUpdateAll(List<? extends VocabularyWordEntity> list, Continuation<? super Unit> continuation) {
        final List entities = list;
        // withTransaction runs the inherited insertOrUpdate as one suspending transaction, so its
        // writes for the whole list commit together or roll back together on an exception.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object obj) {
                // The Function1 receives the coroutine continuation as its argument and passes it
                // on, which lets this Java class call the superclass's suspend method.
                return VocabularyWordDaoImpl.super.insertOrUpdate(entities, (Continuation) obj);
            }
        }, continuation);
    }

    @Override
    public Object update(VocabularyWordEntity obj, Continuation<? super Unit> continuation) {
        // Takes the same transactional path as insert; the continuation resumes with Unit once the
        // update has run.
        return CoroutinesRoom.execute(this.database, true, new VocabularyWordUpdateCallable(this, (VocabularyWordEntity) obj), continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends VocabularyWordEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // If any insert throws, setTransactionSuccessful is skipped and the finally
                    // rolls back every row of the list.
                    final java.util.List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
