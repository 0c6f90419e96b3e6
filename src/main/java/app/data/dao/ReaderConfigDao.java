package app.data.dao;

import app.data.entity.ReaderConfigEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps ReaderConfigEntity to reader_config. All three fields bind as longs, and there is no NULL
 * case.
 */
public final class ReaderConfigDao extends HistoryDao {
    public final i0.t.k database;
    public final i0.t.f<ReaderConfigEntity> insertionAdapter;
    public final i0.t.e<ReaderConfigEntity> updateAdapter;

    public ReaderConfigDao(i0.t.k database) {
        this.database = database;
        this.insertionAdapter = new i0.t.f<ReaderConfigEntity>(database) {
            @Override // i0.t.f
            public void d(i0.v.a.f.f statement, ReaderConfigEntity value) {
                statement.a.bindLong(1, value.id);
                statement.a.bindLong(2, value.textSize);
                statement.a.bindLong(3, value.ttsSpeed);
            }

            @Override
            public String b() {
                // OR IGNORE: inserting an id that already exists keeps the stored textSize and
                // ttsSpeed. Changing an existing config has to go through update.
                return "INSERT OR IGNORE INTO `reader_config` (`id`,`textSize`,`ttsSpeed`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i0.t.e<ReaderConfigEntity>(database) {
            @Override // i0.t.e
            public void d(i0.v.a.f.f statement, ReaderConfigEntity value) {
                statement.a.bindLong(1, value.id);
                statement.a.bindLong(2, value.textSize);
                statement.a.bindLong(3, value.ttsSpeed);
                // Parameter 4 repeats id for the WHERE clause. Because SET id gets the same value,
                // an update cannot move a config to another id.
                statement.a.bindLong(4, value.id);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `reader_config` SET `id` = ?,`textSize` = ?,`ttsSpeed` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.dao.HistoryDao
    public Object insert(Object o, n0.p.d_2 continuation) {
        ReaderConfigEntity readerConfigEntity = (ReaderConfigEntity) o;
        return i0.t.c.b(this.database, true, new InsertReaderConfigCallable(this, readerConfigEntity), continuation);
    }

    @Override // app.data.dao.HistoryDao
    public Object update(Object o, n0.p.d_2 continuation) {
        ReaderConfigEntity readerConfigEntity = (ReaderConfigEntity) o;
        return i0.t.c.b(this.database, true, new UpdateReaderConfigCallable(this, readerConfigEntity), continuation);
    }
}
