package app.data.phrase;

import app.data.dao.BaseDao;
import app.vocabulary.entity.WordFormsEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * In each adapter below, the bind order must match its SQL. Rows are matched by word.
 */
public final class WordFormDaoImpl extends WordFormBaseDao {
    public final i0.t.k database;
    public final i0.t.f<WordFormsEntity> insertionAdapter;
    public final i0.t.e<WordFormsEntity> updateAdapter;

    public WordFormDaoImpl(i0.t.k database) {
        this.database = database;
        this.insertionAdapter = new i0.t.f(database) {
            @Override
            public String b() {
                // OR IGNORE skips a form whose key already exists without raising an error.
                return "INSERT OR IGNORE INTO `word_forms` (`word`,`word_id`) VALUES (?,?)";
            }

            @Override
            public void d(i0.v.a.f.f statement, Object obj) {
                WordFormsEntity wordFormsEntity = (WordFormsEntity) obj;
                String word = wordFormsEntity.word;
                // A null word is stored as SQL NULL, not as an empty string.
                if (word == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, word);
                }
                statement.a.bindLong(2, (long) wordFormsEntity.wordId);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i0.t.e(database) {
            @Override
            public String b() {
                // word is both set and matched, so parameter 3 repeats the word and the key never
                // changes.
                return "UPDATE OR ABORT `word_forms` SET `word` = ?,`word_id` = ? WHERE `word` = ?";
            }

            @Override
            public void d(i0.v.a.f.f statement, Object obj) {
                WordFormsEntity wordFormsEntity = (WordFormsEntity) obj;
                String word = wordFormsEntity.word;
                if (word == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, word);
                }
                statement.a.bindLong(2, (long) wordFormsEntity.wordId);
                String whereWord = wordFormsEntity.word;
                // A null word binds NULL here. `word` = NULL is never true in SQL, so that entity
                // updates no row.
                if (whereWord == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, whereWord);
                }
            }
        };
    }

    @Override
    public Object insert(Object obj, n0.p.d continuation) {
        return i0.t.c.b(this.database, true, new WordFormInsertCallable(this, (WordFormsEntity) obj), continuation);
    }

    @Override
    public Object insertOrUpdateAll(List<? extends WordFormsEntity> list, n0.p.d<? super n0.l> continuation) {
        final List entities = list;
        return i0.p.u0.a.t0(this.database, new n0.s.b.l() {
            @Override
            public Object invoke(Object obj) {
                return BaseDao.insertOrUpdateAllImpl(WordFormDaoImpl.this, entities, (n0.p.d) obj);
            }
        }, continuation);
    }

    @Override
    public Object update(Object obj, n0.p.d continuation) {
        return i0.t.c.b(this.database, true, new WordFormUpdateCallable(this, (WordFormsEntity) obj), continuation);
    }
}
