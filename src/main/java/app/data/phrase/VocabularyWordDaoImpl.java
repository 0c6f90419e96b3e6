package app.data.phrase;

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

/**
 * In each adapter below, the bind order must match the column order of its SQL.
 */
public final class VocabularyWordDaoImpl extends SessionResultDao {
    public final i0.t.k database;
    public final i0.t.f<VocabularyWordEntity> insertionAdapter;
    public final LevelConverter dateConverter = new LevelConverter();
    public final StringSetConverter stringCollectionConverter = new StringSetConverter();
    public final MapConverter stringMapConverter = new MapConverter();
    public final i0.t.e<VocabularyWordEntity> updateAdapter;
    public final i0.t.v updateStatusStatement;

    public VocabularyWordDaoImpl(i0.t.k database) {
        this.database = database;
        this.insertionAdapter = new i0.t.f(database) {
            @Override
            public String b() {
                // OR IGNORE skips a row whose key already exists without raising an error, so
                // stored progress is left as it was.
                return "INSERT OR IGNORE INTO `vocabulary_words` (`word_id`,`status`,`box_num`,`mistakes`,`created_at`,`updated_at`,`last_learn_date`,`is_synced`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(i0.v.a.f.f statement, Object obj) {
                VocabularyWordEntity vocabularyWordEntity = (VocabularyWordEntity) obj;
                statement.a.bindLong(1, (long) vocabularyWordEntity.wordId);
                statement.a.bindLong(2, (long) vocabularyWordEntity.vocabularyWordStatus);
                statement.a.bindLong(3, (long) vocabularyWordEntity.box);
                statement.a.bindLong(4, (long) vocabularyWordEntity.mistakes);
                // A null from fromLevel is stored as SQL NULL, not 0. Parameters 6 and 7 follow
                // the same rule.
                Long createdAt = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.createdAt);
                if (createdAt == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindLong(5, createdAt.longValue());
                }
                Long updatedAt = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.updatedAt);
                if (updatedAt == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindLong(6, updatedAt.longValue());
                }
                Long lastLearnDate = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.lastLearnDate);
                if (lastLearnDate == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindLong(7, lastLearnDate.longValue());
                }
                // SQLite has no boolean type, so isSynced is stored as 1 or 0.
                statement.a.bindLong(8, vocabularyWordEntity.isSynced ? 1 : 0);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i0.t.e(database) {
            @Override
            public String b() {
                // word_id is both set and matched, so parameter 9 repeats the key. OR ABORT makes
                // a constraint conflict fail this statement.
                return "UPDATE OR ABORT `vocabulary_words` SET `word_id` = ?,`status` = ?,`box_num` = ?,`mistakes` = ?,`created_at` = ?,`updated_at` = ?,`last_learn_date` = ?,`is_synced` = ? WHERE `word_id` = ?";
            }

            @Override
            public void d(i0.v.a.f.f statement, Object obj) {
                VocabularyWordEntity vocabularyWordEntity = (VocabularyWordEntity) obj;
                statement.a.bindLong(1, (long) vocabularyWordEntity.wordId);
                statement.a.bindLong(2, (long) vocabularyWordEntity.vocabularyWordStatus);
                statement.a.bindLong(3, (long) vocabularyWordEntity.box);
                statement.a.bindLong(4, (long) vocabularyWordEntity.mistakes);
                Long createdAt = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.createdAt);
                if (createdAt == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindLong(5, createdAt.longValue());
                }
                Long updatedAt = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.updatedAt);
                if (updatedAt == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindLong(6, updatedAt.longValue());
                }
                Long lastLearnDate = VocabularyWordDaoImpl.this.dateConverter.fromLevel(vocabularyWordEntity.lastLearnDate);
                if (lastLearnDate == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindLong(7, lastLearnDate.longValue());
                }
                statement.a.bindLong(8, vocabularyWordEntity.isSynced ? 1 : 0);
                // Must equal the value bound at parameter 1, or the row would be moved to a new
                // key.
                statement.a.bindLong(9, (long) vocabularyWordEntity.wordId);
            }
        };
        this.updateStatusStatement = new i0.t.v(database) {
            @Override
            public String b() {
                // Callers bind four parameters in this order: status, box_num, updated_at,
                // word_id. is_synced is always reset to 0.
                return "UPDATE vocabulary_words SET status=?, box_num=?, updated_at=?, is_synced=0 WHERE word_id=?";
            }
        };
    }

    @Override
    public Object insert(Object obj, n0.p.d continuation) {
        return i0.t.c.b(this.database, true, new VocabularyWordInsertCallable(this, (VocabularyWordEntity) obj), continuation);
    }

    // Fills each word id's list with its forms; more than 999 keys are queried in batches of 999.
    public final void loadWordForms(i0.f.e<ArrayList<WordFormsEntity>> wordFormsById) {
        if (!wordFormsById.h()) {
            // 999 is SQLite's default cap on bound parameters per statement. For example, 2,100
            // keys run as batches of 999, 999 and 102, and each recursive call, having at most 999
            // keys, takes the direct path.
            if (wordFormsById.m() > 999) {
                i0.f.e<ArrayList<WordFormsEntity>> batch = new i0.f.e<>(999);
                int size = wordFormsById.m();
                int index = 0;
                int batchSize = 0;
                while (index < size) {
                    batch.k(wordFormsById.j(index), wordFormsById.n(index));
                    index++;
                    batchSize++;
                    if (batchSize == 999) {
                        loadWordForms(batch);
                        batch = new i0.f.e<>(999);
                        batchSize = 0;
                    }
                }
                // Sends the remainder. At an exact multiple of 999 the last batch already went out
                // inside the loop.
                if (batchSize > 0) {
                    loadWordForms(batch);
                    return;
                }
                return;
            }
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT `word`,`word_id` FROM `word_forms` WHERE `word_id` IN (");
            int keyCount = wordFormsById.m();
            i0.t.z.c.a(sql, keyCount);
            sql.append(")");
            // The argument count must equal the number of keys in the IN list and the number bound
            // below.
            i0.t.s query = i0.t.s.e(sql.toString(), keyCount + 0);
            // SQL parameters are numbered from 1.
            int argIndex = 1;
            for (int i = 0; i < wordFormsById.m(); i++) {
                query.f(argIndex, wordFormsById.j(i));
                argIndex++;
            }
            Cursor cursor = i0.t.z.b.b(this.database, query, false, null);
            try {
                int keyIndex = i0.p.u0.a.x(cursor, "word_id");
                // If the result has no word_id column, nothing is added and every list stays as it
                // was.
                if (keyIndex != -1) {
                    int wordIndex = i0.p.u0.a.x(cursor, "word");
                    int wordIdIndex = i0.p.u0.a.x(cursor, "word_id");
                    while (cursor.moveToNext()) {
                        // A row whose word_id has no list here is dropped.
                        ArrayList<WordFormsEntity> forms = wordFormsById.e(cursor.getLong(keyIndex));
                        if (forms != null) {
                            // A missing word column gives a null word, and a missing word_id
                            // column gives 0.
                            forms.add(new WordFormsEntity(wordIndex == -1 ? null : cursor.getString(wordIndex), wordIdIndex == -1 ? 0 : cursor.getInt(wordIdIndex)));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public Object insertOrUpdateAll(List<? extends VocabularyWordEntity> list, n0.p.d<? super n0.l> continuation) {
        // Held in a final local so the anonymous function can pass it on to
        // BaseDao.insertOrUpdateAllImpl.
        final List entities = list;
        return i0.p.u0.a.t0(this.database, new n0.s.b.l() {
            @Override
            public Object invoke(Object obj) {
                return BaseDao.insertOrUpdateAllImpl(VocabularyWordDaoImpl.this, entities, (n0.p.d) obj);
            }
        }, continuation);
    }

    @Override
    public Object update(Object obj, n0.p.d continuation) {
        return i0.t.c.b(this.database, true, new VocabularyWordUpdateCallable(this, (VocabularyWordEntity) obj), continuation);
    }
}
