/*
 * Stores ContentRating rows in the content_rating table keyed by content_id, with both flags kept
 * as 0/1 integers. Single inserts and updates go through callables that reuse the adapters held
 * here and open their own transactions, while insertAll handles a whole list in one transaction.
 * Inserts skip content ids that already have a row, and updates overwrite the row matching the
 * rating's content id.
 */
package app.content.db;

import java.util.concurrent.Callable;
import java.util.List;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.join.ContentRating;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContentRatingDaoImpl extends LessonDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ContentRating> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<ContentRating> updateAdapter;

  public ContentRatingDaoImpl(RoomDatabase database) {
    this.database = database;
    // A rating whose content_id is already stored is ignored, and its insert id comes back as -1.
    this.insertionAdapter = new EntityInsertionAdapter<ContentRating>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `content_rating` (`content_id`,`is_positive`,`is_synced`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentRating value) {
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; a
        // positive, unsynced rating for content 7 binds 7, 1, 0.
        stmt.bindLong(1, value.contentId);
        final int _tmp;
        _tmp = value.isPositive ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSynced ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    new AtomicBoolean(false);
    // Index 4 repeats content_id for the WHERE clause, so the key both selects the row and is
    // written back to it.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContentRating>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `content_rating` SET `content_id` = ?,`is_positive` = ?,`is_synced` = ? WHERE `content_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentRating value) {
        stmt.bindLong(1, value.contentId);
        final int _tmp;
        _tmp = value.isPositive ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSynced ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.contentId);
      }
    };
  }

  @Override
  public Object insert(final ContentRating rating, final Continuation<? super Long> p1) {
    // Resolves to the new rowid, or -1 when this content id already has a rating row.
    return CoroutinesRoom.execute(database, true, new InsertContentRatingCallable(this, rating), p1);
  }

  @Override
  public Object update(final ContentRating rating, final Continuation<? super Unit> p1) {
    // Completes with Unit even when no row has this content id.
    return CoroutinesRoom.execute(database, true, new UpdateContentRatingCallable(this, rating), p1);
  }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final List<? extends ContentRating> entities, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back the whole list.
                database.beginTransaction();
                try {
                    final List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
