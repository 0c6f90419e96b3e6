/*
 * Links content to tags through content_to_tag_join rows, each taken from a StartEnd pair: start
 * becomes content_id and end becomes tag_id. Writes run as suspending Room calls. insertAll and
 * the inherited insertOrUpdate path each wrap a whole list in one transaction. An insert of a pair
 * that is already stored is ignored rather than duplicated.
 */
package app.content.db;

import androidx.room.RoomDatabaseKt;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.BaseDao;
import app.data.entity.translation.StartEnd;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContentTagDaoImpl extends PhraseDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<StartEnd> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<StartEnd> updateAdapter;

  public ContentTagDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    // Each pair binds start, then end; inserting an existing link again yields id -1 instead of a
    // second row.
    this.insertionAdapter = new EntityInsertionAdapter<StartEnd>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `content_to_tag_join` (`content_id`,`tag_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartEnd value) {
        stmt.bindLong(1, value.start);
        stmt.bindLong(2, value.end);
      }
    };
    new AtomicBoolean(false);
    // The pair appears both in SET and in WHERE, so a matching row keeps the values it had; only a
    // row whose content_id and tag_id both equal the pair is touched.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StartEnd>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `content_to_tag_join` SET `content_id` = ?,`tag_id` = ? WHERE `content_id` = ? AND `tag_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartEnd value) {
        stmt.bindLong(1, value.start);
        stmt.bindLong(2, value.end);
        stmt.bindLong(3, value.start);
        stmt.bindLong(4, value.end);
      }
    };
  }

  @Override
  public Object insert(final StartEnd book, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(database, true, new InsertBookCallable(this, book), p1);
  }

  @Override
  public Object insertOrUpdateAll(final List<? extends StartEnd> models,
      final Continuation<? super Unit> p1) {
    // Runs the parent's insertOrUpdate inside Room's suspending transaction, so its writes for all
    // models commit together or are rolled back together if it fails.
    return RoomDatabaseKt.withTransaction(database, (Function1<Continuation<? super Unit>, Object>) (p) -> ContentTagDaoImpl.super.insertOrUpdate(models, p), p1);
  }

  @Override
  public Object update(final StartEnd book, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new UpdateBookCallable(this, book), p1);
  }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends StartEnd> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                // A throw from any pair skips setTransactionSuccessful, so endTransaction discards
                // the pairs already inserted in this call.
                database.beginTransaction();
                try {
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
