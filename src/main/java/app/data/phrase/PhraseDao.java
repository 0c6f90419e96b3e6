/*
 * Persists PhraseEntity rows in the phrases table through Room. Two adapters built in the
 * constructor bind an entity's fields by position, serializing translation, synonyms and antonyms
 * to strings with a shared MapConverter. The public methods hand work to CoroutinesRoom or
 * RoomDatabaseKt so it runs on Room's transaction executor. Single insert and update delegate to
 * PhraseInsertTask and PhraseUpdateTask, which reach back into this object's public database and
 * adapter fields; insertAll and insertOrUpdateAll wrap a whole list in one transaction.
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

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.data.converter.MapConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.PhraseEntity;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PhraseDao extends SessionDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<PhraseEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PhraseEntity> updateAdapter;

    // Used by both adapters for the three collection fields; a null result from toJson is bound as
    // SQL NULL rather than as a string.
    public final MapConverter textConverter = new MapConverter();

    public PhraseDao(RoomDatabase database) {
        this.database = database;

        // Placeholders in order: 1 phraseId, 2 phrase, 3 translation JSON, 4 pronunciation, 5
        // synonyms JSON, 6 antonyms JSON; each nullable value is checked first because SQLite's
        // bindString does not accept null.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                PhraseEntity phrase = (PhraseEntity) item;
                statement.bindLong(1, phrase.phraseId);
                if (phrase.phrase == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, phrase.phrase);
                }
                String map = textConverter.toJson(phrase.translation);
                if (map == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, map);
                }
                if (phrase.pronunciation == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, phrase.pronunciation);
                }
                String json = textConverter.toJson(phrase.synonyms);
                if (json == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, json);
                }
                String json1 = textConverter.toJson(phrase.antonyms);
                if (json1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, json1);
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE a constraint conflict skips the row, and insert yields -1 for it
                // instead of throwing.
                return "INSERT OR IGNORE INTO `phrases` (`id`,`phrase`,`translation`,`image`,`definition`,`example`) VALUES (?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);

        // Binds the same six values as the insert adapter, then phraseId at position 7 for WHERE
        // `id` = ?, so the row is found by the entity's current id and rewritten with that same
        // id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                PhraseEntity phrase = (PhraseEntity) item;
                statement.bindLong(1, phrase.phraseId);
                if (phrase.phrase == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, phrase.phrase);
                }
                String map = textConverter.toJson(phrase.translation);
                if (map == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, map);
                }
                if (phrase.pronunciation == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, phrase.pronunciation);
                }
                String json = textConverter.toJson(phrase.synonyms);
                if (json == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, json);
                }
                String json1 = textConverter.toJson(phrase.antonyms);
                if (json1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, json1);
                }
                statement.bindLong(7, phrase.phraseId);
            }

            @Override
            public String createQuery() {
                // OR ABORT throws on a constraint violation; PhraseUpdateTask then never marks the
                // transaction successful, and endTransaction undoes it.
                return "UPDATE OR ABORT `phrases` SET `id` = ?,`phrase` = ?,`translation` = ?,`image` = ?,`definition` = ?,`example` = ? WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(PhraseEntity item, Continuation<? super Long> continuation) {
        PhraseEntity p = (PhraseEntity) item;
        // The true flag sends the task to Room's transaction executor; the Object returned is
        // either the row id or the coroutine suspension marker.
        return CoroutinesRoom.execute(
                database,
                true,
                new PhraseInsertTask(this, p),
                continuation
        );
    }

    // Saves all entries inside one database transaction.
    @Override
    public Object insertOrUpdateAll(List<? extends PhraseEntity> entries, Continuation<? super Unit> continuation) {
        // The lambda receives the transaction's continuation and passes it to the superclass
        // insertOrUpdate, so writes it makes through this database join the one transaction and
        // commit or roll back together.
        return RoomDatabaseKt.withTransaction(database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                List list = entries;
                return PhraseDao.super.insertOrUpdate(list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object update(PhraseEntity item, Continuation<? super Unit> continuation) {
        PhraseEntity p = (PhraseEntity) item;
        return CoroutinesRoom.execute(
                database,
                true,
                new PhraseUpdateTask(this, p),
                continuation
        );
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends PhraseEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // insertAndReturnIdsList runs the same statement once per entity, so an empty
                    // list commits an empty transaction and returns an empty list.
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
