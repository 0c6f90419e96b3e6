package app.data.phrase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.data.converter.LevelConverter;
import app.data.converter.MapConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.VocabularyPhraseEntity;

/**
 * Entities arrive as Object and are cast, which is why raw and unchecked warnings are suppressed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class VocabularyPhraseDao extends SessionItemDao {

    public final i0.t.k database;

    public final i0.t.f<VocabularyPhraseEntity> insertionAdapter;
    public final i0.t.e<VocabularyPhraseEntity> updateAdapter;
    public final i0.t.v updateStatusStatement;

    public final LevelConverter timestampConverter = new LevelConverter();
    public final MapConverter textConverter = new MapConverter();

    public VocabularyPhraseDao(final i0.t.k database) {
        this.database = database;

        // With INSERT OR IGNORE, a row that conflicts with an existing one is skipped instead of
        // raising an error.
        this.insertionAdapter = new i0.t.f(database) {
            @Override
            public void d(i0.v.a.f.f statement, Object item) {
                VocabularyPhraseEntity wordEntity = (VocabularyPhraseEntity) item;
                // The first four values are bound without null checks, so they must always be set.
                statement.a.bindLong(1, wordEntity.phraseId);
                statement.a.bindLong(2, wordEntity.vocabularyStatus);
                statement.a.bindLong(3, wordEntity.box);
                statement.a.bindLong(4, wordEntity.mistakes);
                // Each of the three timestamps passes through the same converter; one that
                // converts to null is stored as NULL.
                final Long timestamp = timestampConverter.fromLevel(wordEntity.createdAt);
                if (timestamp == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindLong(5, timestamp);
                }

                final Long timestamp1 = timestampConverter.fromLevel(wordEntity.updatedAt);
                if (timestamp1 == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindLong(6, timestamp1);
                }

                final Long timestamp2 = timestampConverter.fromLevel(wordEntity.lastLearnDate);
                if (timestamp2 == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindLong(7, timestamp2);
                }

                // SQLite has no boolean type, so isSynced is stored as 1 for true and 0 for false.
                statement.a.bindLong(8, wordEntity.isSynced ? 1 : 0);
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `vocabulary_phrases` (`phrase_id`,`status`,`box_num`,`mistakes`,`created_at`,`updated_at`,`last_learn_date`,`is_synced`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);

        // UPDATE OR ABORT stops at a constraint violation and undoes only this statement's
        // changes. Indexes 1 to 8 follow the insert adapter's order.
        this.updateAdapter = new i0.t.e(database) {
            @Override
            public void d(i0.v.a.f.f statement, Object item) {
                VocabularyPhraseEntity wordEntity = (VocabularyPhraseEntity) item;
                statement.a.bindLong(1, wordEntity.phraseId);
                statement.a.bindLong(2, wordEntity.vocabularyStatus);
                statement.a.bindLong(3, wordEntity.box);
                statement.a.bindLong(4, wordEntity.mistakes);
                final Long timestamp = timestampConverter.fromLevel(wordEntity.createdAt);
                if (timestamp == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindLong(5, timestamp);
                }

                final Long timestamp1 = timestampConverter.fromLevel(wordEntity.updatedAt);
                if (timestamp1 == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindLong(6, timestamp1);
                }

                final Long timestamp2 = timestampConverter.fromLevel(wordEntity.lastLearnDate);
                if (timestamp2 == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindLong(7, timestamp2);
                }

                statement.a.bindLong(8, wordEntity.isSynced ? 1 : 0);
                // WHERE repeats phraseId from index 1, so phrase_id is rewritten with its own
                // value and the row keeps its key.
                statement.a.bindLong(9, wordEntity.phraseId);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `vocabulary_phrases` SET `phrase_id` = ?,`status` = ?,`box_num` = ?,`mistakes` = ?,`created_at` = ?,`updated_at` = ?,`last_learn_date` = ?,`is_synced` = ? WHERE `phrase_id` = ?";
            }
        };

        // Placeholders run status, box_num, updated_at, phrase_id in that order. is_synced is not
        // a placeholder: this statement always resets it to 0.
        this.updateStatusStatement = new i0.t.v(database) {
            @Override
            public String b() {
                return "UPDATE vocabulary_phrases SET status=?, box_num=?, updated_at=?, is_synced=0 WHERE phrase_id=?";
            }
        };

    }

    @Override
    public Object insert(Object item, n0.p.d_2 continuation) {
        VocabularyPhraseEntity v = (VocabularyPhraseEntity) item;
        return i0.t.c.b(
                database,
                true,
                new PhraseInsertCallable(this, v),
                continuation
        );
    }

    // Saves all entries inside one database transaction.
    @Override
    public Object upsertAll(List<? extends VocabularyPhraseEntity> entries, n0.p.d_2<? super n0.l> continuation) {
        return i0.p.u0.a.t0(database, new n0.s.b.l() {
            @Override
            public Object invoke(Object o) {
                n0.p.d_2 transactionContinuation = (n0.p.d_2) o;
                List list = entries;
                // upsertEach receives the continuation passed into this block, not the outer
                // continuation given to upsertAll.
                return BaseDao.upsertEach(VocabularyPhraseDao.this, list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object update(Object item, n0.p.d_2 continuation) {
        VocabularyPhraseEntity v = (VocabularyPhraseEntity) item;
        return i0.t.c.b(
                database,
                true,
                new PhraseUpdateCallable(this, v),
                continuation
        );
    }
}
