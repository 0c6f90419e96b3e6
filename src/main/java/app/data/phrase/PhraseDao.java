package app.data.phrase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.data.converter.MapConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.PhraseEntity;

/**
 * Entities arrive as Object and are cast, which is why raw and unchecked warnings are suppressed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PhraseDao extends SessionDao {

    public final i0.t.k database;

    public final i0.t.f<PhraseEntity> insertionAdapter;
    public final i0.t.e<PhraseEntity> updateAdapter;

    public final MapConverter textConverter = new MapConverter();

    public PhraseDao(i0.t.k database) {
        this.database = database;

        // With INSERT OR IGNORE, a row that conflicts with an existing one is skipped instead of
        // raising an error.
        this.insertionAdapter = new i0.t.f(database) {
            @Override
            public void d(i0.v.a.f.f statement, Object item) {
                PhraseEntity phrase = (PhraseEntity) item;
                // phraseId is bound without a null check, so it must always be set; every other
                // column falls back to SQL NULL.
                statement.a.bindLong(1, phrase.phraseId);
                if (phrase.phrase == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, phrase.phrase);
                }
                // translation, synonyms and antonyms are stored as JSON text from textConverter; a
                // null conversion result is stored as NULL.
                String map = textConverter.toJson(phrase.translation);
                if (map == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, map);
                }
                if (phrase.pronunciation == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, phrase.pronunciation);
                }
                String json = textConverter.toJson(phrase.synonyms);
                if (json == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, json);
                }
                String json1 = textConverter.toJson(phrase.antonyms);
                if (json1 == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, json1);
                }
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `phrases` (`id`,`phrase`,`translation`,`image`,`definition`,`example`) VALUES (?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);

        // UPDATE OR ABORT stops at a constraint violation and undoes only this statement's
        // changes.
        this.updateAdapter = new i0.t.e(database) {
            @Override
            public void d(i0.v.a.f.f statement, Object item) {
                PhraseEntity phrase = (PhraseEntity) item;
                // Indexes 1 to 6 bind the same values in the same order as the insert adapter;
                // changing the column list in one means changing both.
                statement.a.bindLong(1, phrase.phraseId);
                if (phrase.phrase == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, phrase.phrase);
                }
                String map = textConverter.toJson(phrase.translation);
                if (map == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, map);
                }
                if (phrase.pronunciation == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, phrase.pronunciation);
                }
                String json = textConverter.toJson(phrase.synonyms);
                if (json == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, json);
                }
                String json1 = textConverter.toJson(phrase.antonyms);
                if (json1 == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, json1);
                }
                // Index 7 repeats phraseId for WHERE, so SET rewrites id with its own value and
                // the row keeps its key.
                statement.a.bindLong(7, phrase.phraseId);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `phrases` SET `id` = ?,`phrase` = ?,`translation` = ?,`image` = ?,`definition` = ?,`example` = ? WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(Object item, n0.p.d_2 continuation) {
        PhraseEntity p = (PhraseEntity) item;
        return i0.t.c.b(
                database,
                true,
                new PhraseInsertTask(this, p),
                continuation
        );
    }

    // Saves all entries inside one database transaction.
    @Override
    public Object upsertAll(List<? extends PhraseEntity> entries, n0.p.d_2<? super n0.l> continuation) {
        return i0.p.u0.a.t0(database, new n0.s.b.l() {
            @Override
            public Object invoke(Object o) {
                n0.p.d_2 transactionContinuation = (n0.p.d_2) o;
                List list = entries;
                // upsertEach receives the continuation passed into this block, not the outer
                // continuation given to upsertAll.
                return BaseDao.upsertEach(PhraseDao.this, list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object update(Object item, n0.p.d_2 continuation) {
        PhraseEntity p = (PhraseEntity) item;
        return i0.t.c.b(
                database,
                true,
                new PhraseUpdateTask(this, p),
                continuation
        );
    }
}
