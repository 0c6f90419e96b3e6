package app.data.dao;

import android.database.Cursor;

import app.data.entity.ReaderConfigEntity;

import java.util.concurrent.Callable;

public class ReaderConfigQueryCallable implements Callable<Object> {
    public final ReaderConfigDao dao;
    public final i0.t.s query;

    public ReaderConfigQueryCallable(ReaderConfigDao dao, i0.t.s query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // Stays null when the query returns no rows. Only the first row is read.
        ReaderConfigEntity readerConfigEntity = null;
        Cursor cursor = i0.t.z.b.b(this.dao.database, this.query, false, null);
        try {
            int idColumn = i0.p.u0.a.y(cursor, "id");
            int textSizeColumn = i0.p.u0.a.y(cursor, "textSize");
            int ttsSpeedColumn = i0.p.u0.a.y(cursor, "ttsSpeed");
            if (cursor.moveToFirst()) {
                // The entity is built from plain getInt values. No column is checked for NULL.
                readerConfigEntity = new ReaderConfigEntity(cursor.getInt(idColumn), cursor.getInt(textSizeColumn), cursor.getInt(ttsSpeedColumn));
            }
            return readerConfigEntity;
        } finally {
            cursor.close();
        }
    }

    /**
     * n() runs only on finalization, not after call(), so the same query can serve repeated calls.
     */
    @Override
    public void finalize() {
        this.query.n();
    }
}
