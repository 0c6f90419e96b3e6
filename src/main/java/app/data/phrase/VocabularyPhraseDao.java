/*
 * Stores VocabularyPhraseEntity rows in vocabulary_phrases through Room; updates find rows by
 * phrase_id. The constructor prepares an insertion adapter, an update adapter and a shared status
 * statement; entity timestamps pass through a LevelConverter, and the boolean isSynced becomes 1
 * or 0. insert and update hand single entities to PhraseInsertCallable and PhraseUpdateCallable on
 * Room's transaction executor, while insertAll and insertOrUpdateAll wrap whole lists in one
 * transaction.
 */
package app.data.phrase;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.data.converter.LevelConverter;
import app.data.converter.MapConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.VocabularyPhraseEntity;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class VocabularyPhraseDao extends SessionItemDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<VocabularyPhraseEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<VocabularyPhraseEntity> updateAdapter;
    // Reusable statement that sets status, box_num and updated_at for one phrase_id and resets
    // is_synced to 0 in the SQL itself.
    public final SharedSQLiteStatement updateStatusStatement;

    // Turns createdAt, updatedAt and lastLearnDate into nullable Longs; a null result is bound as
    // SQL NULL.
    public final LevelConverter timestampConverter = new LevelConverter();
    public final MapConverter textConverter = new MapConverter();

    public VocabularyPhraseDao(final RoomDatabase database) {
        this.database = database;

        // Positions 1 to 4 take phraseId, vocabularyStatus, box and mistakes directly through
        // bindLong with no null check; 5 to 7 take the converted timestamps; 8 takes isSynced, so
        // true binds 1 and false binds 0.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                VocabularyPhraseEntity wordEntity = (VocabularyPhraseEntity) item;
                statement.bindLong(1, wordEntity.phraseId);
                statement.bindLong(2, wordEntity.vocabularyStatus);
                statement.bindLong(3, wordEntity.box);
                statement.bindLong(4, wordEntity.mistakes);
                final Long timestamp = timestampConverter.fromLevel(wordEntity.createdAt);
                if (timestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp);
                }

                final Long timestamp1 = timestampConverter.fromLevel(wordEntity.updatedAt);
                if (timestamp1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, timestamp1);
                }

                final Long timestamp2 = timestampConverter.fromLevel(wordEntity.lastLearnDate);
                if (timestamp2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, timestamp2);
                }

                statement.bindLong(8, wordEntity.isSynced ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // Under OR IGNORE, a row that breaks a table constraint is dropped without an
                // error, and -1 is returned as its id.
                return "INSERT OR IGNORE INTO `vocabulary_phrases` (`phrase_id`,`status`,`box_num`,`mistakes`,`created_at`,`updated_at`,`last_learn_date`,`is_synced`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);

        // Binds the same eight values as the insert adapter, then phraseId again at position 9 for
        // the WHERE clause; an entity whose phraseId matches no row updates nothing, and handle
        // reports zero rows.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                VocabularyPhraseEntity wordEntity = (VocabularyPhraseEntity) item;
                statement.bindLong(1, wordEntity.phraseId);
                statement.bindLong(2, wordEntity.vocabularyStatus);
                statement.bindLong(3, wordEntity.box);
                statement.bindLong(4, wordEntity.mistakes);
                final Long timestamp = timestampConverter.fromLevel(wordEntity.createdAt);
                if (timestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp);
                }

                final Long timestamp1 = timestampConverter.fromLevel(wordEntity.updatedAt);
                if (timestamp1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, timestamp1);
                }

                final Long timestamp2 = timestampConverter.fromLevel(wordEntity.lastLearnDate);
                if (timestamp2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, timestamp2);
                }

                statement.bindLong(8, wordEntity.isSynced ? 1 : 0);
                statement.bindLong(9, wordEntity.phraseId);
            }

            @Override
            public String createQuery() {
                // OR ABORT raises an exception on a constraint violation, so the surrounding
                // transaction stays unmarked and rolls back.
                return "UPDATE OR ABORT `vocabulary_phrases` SET `phrase_id` = ?,`status` = ?,`box_num` = ?,`mistakes` = ?,`created_at` = ?,`updated_at` = ?,`last_learn_date` = ?,`is_synced` = ? WHERE `phrase_id` = ?";
            }
        };

        this.updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Four placeholders: the caller binds status at 1, box_num at 2, updated_at at 3
                // and phrase_id at 4, then releases the statement after executing so it can be
                // reused.
                return "UPDATE vocabulary_phrases SET status=?, box_num=?, updated_at=?, is_synced=0 WHERE phrase_id=?";
            }
        };

    }

    @Override
    public Object insert(VocabularyPhraseEntity item, Continuation<? super Long> continuation) {
        VocabularyPhraseEntity v = (VocabularyPhraseEntity) item;
        // The true flag sends PhraseInsertCallable to Room's transaction executor; the Object
        // returned is the row id or the coroutine suspension marker.
        return CoroutinesRoom.execute(
                database,
                true,
                new PhraseInsertCallable(this, v),
                continuation
        );
    }

    // Saves all entries inside one database transaction.
    @Override
    public Object insertOrUpdateAll(List<? extends VocabularyPhraseEntity> entries, Continuation<? super Unit> continuation) {
        // The transaction's own continuation goes to the superclass insertOrUpdate so its writes
        // share this transaction; an exception there rolls back the whole list.
        return RoomDatabaseKt.withTransaction(database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                List list = entries;
                return VocabularyPhraseDao.super.insertOrUpdate(list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object update(VocabularyPhraseEntity item, Continuation<? super Unit> continuation) {
        VocabularyPhraseEntity v = (VocabularyPhraseEntity) item;
        return CoroutinesRoom.execute(
                database,
                true,
                new PhraseUpdateCallable(this, v),
                continuation
        );
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends VocabularyPhraseEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // An exception on any entity skips setTransactionSuccessful, so endTransaction
                    // rolls back the rows already inserted from the same list.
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
