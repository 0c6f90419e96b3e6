/*
 * Room data access for the word_forms table, which pairs a word string with a word_id. The
 * constructor builds an ignore-on-conflict insert and an update keyed on the word column. insert
 * and insertAll run the insert in write transactions, with WordFormInsertCallable reaching back
 * into the public database and insertionAdapter fields.
 */
package app.data.phrase;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.data.dao.BaseDao;
import app.vocabulary.entity.WordFormsEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WordFormDaoImpl extends SessionTagDao {
    public final RoomDatabase database;
    /**
     * INSERT OR IGNORE skips a form that conflicts with an existing row instead of failing.
     */
    public final EntityInsertionAdapter<WordFormsEntity> insertionAdapter;
    /**
     * Keyed on the word column rather than word_id, so its binder supplies the word twice.
     */
    public final EntityDeletionOrUpdateAdapter<WordFormsEntity> updateAdapter;

    public WordFormDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `word_forms` (`word`,`word_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                WordFormsEntity wordFormsEntity = (WordFormsEntity) obj;
                String word = wordFormsEntity.word;
                if (word == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, word);
                }
                // word_id is widened to long because long is the only integer bind
                // SupportSQLiteStatement offers.
                statement.bindLong(2, (long) wordFormsEntity.wordId);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // word is both the value set and the row matched, so this update can change the
                // word_id of a word but never renames the word itself.
                return "UPDATE OR ABORT `word_forms` SET `word` = ?,`word_id` = ? WHERE `word` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                WordFormsEntity wordFormsEntity = (WordFormsEntity) obj;
                String word = wordFormsEntity.word;
                if (word == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, word);
                }
                statement.bindLong(2, (long) wordFormsEntity.wordId);
                // Index 3 reads the same field as index 1, which is why the SET word never differs
                // from the matched word.
                String whereWord = wordFormsEntity.word;
                if (whereWord == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, whereWord);
                }
            }
        };
    }

    @Override
    public Object insert(WordFormsEntity obj, Continuation<? super Long> continuation) {
        // Runs WordFormInsertCallable as a Room write transaction; the continuation resumes with
        // the row id.
        return CoroutinesRoom.execute(this.database, true, new WordFormInsertCallable(this, (WordFormsEntity) obj), continuation);
    }

    @Override
    public Object insertOrUpdateAll(List<? extends WordFormsEntity> list, Continuation<? super Unit> continuation) {
        final List entities = list;
        // The inherited insertOrUpdate runs inside one withTransaction block, so all of its writes
        // for the list commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override
            public Object invoke(Object obj) {
                // The continuation passed to invoke is forwarded, so the superclass's suspend
                // method resumes inside the transaction.
                return WordFormDaoImpl.super.insertOrUpdate(entities, (Continuation) obj);
            }
        }, continuation);
    }

    @Override
    public Object update(WordFormsEntity obj, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertEntityCallable(this, (WordFormsEntity) obj), continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends WordFormsEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // If any insert throws, setTransactionSuccessful is skipped and the finally
                    // rolls back the whole list.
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
