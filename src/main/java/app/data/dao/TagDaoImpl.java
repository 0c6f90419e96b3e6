/*
 * Room data access for the tags table. Each public operation wraps its SQL in a callable or lambda
 * and hands it to Room's coroutine helpers, which deliver the result through the Continuation.
 * Writes share the insertion and update adapters built in the constructor, which turn a
 * ContentTitleEntity into four columns using the JSON converters. Reads reverse that mapping row
 * by row. InsertCallable and UpdateCallable read the public database and adapter fields directly.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.database.Cursor;

import app.data.converter.IntListConverter;
import app.data.converter.MapConverter;
import app.data.entity.ContentTitleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TagDaoImpl extends IdDao {

	/**
	 * Shared by every operation here and by both callable classes; each write opens and ends its
	 * own transaction on it.
	 */
	public final RoomDatabase database;
    public final EntityInsertionAdapter<ContentTitleEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<ContentTitleEntity> updateAdapter;

	/**
	 * Both adapters and both read paths use these same instances, so a column written by bind is
	 * read back through the matching converter.
	 */
	public final MapConverter mapConverter = new MapConverter();
	public final IntListConverter listConverter = new IntListConverter();

	public TagDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR IGNORE leaves a row whose id already exists untouched, instead of replacing it
        // or raising a constraint error.
        this.insertionAdapter = new EntityInsertionAdapter(database) {

			@Override
			public String createQuery() {
				return "INSERT OR IGNORE INTO `tags` (`id`,`title`,`type`,`applicable_content`) VALUES (?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Object value) {
				ContentTitleEntity tag = (ContentTitleEntity) value;

				// Parameter indexes 1 to 4 follow the column order in createQuery. The title map
				// becomes JSON, and a null JSON result is stored as SQL NULL. The content list is
				// bound as a string.
				statement.bindLong(1, tag.id);
				String titleJson = mapConverter.toJson(tag.title);
				if (titleJson == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, titleJson);
				}
				statement.bindLong(3, tag.type);
				String contentJson = listConverter.fromIntList(tag.applicableContent);
				statement.bindString(4, contentJson);
			}
		};

        new AtomicBoolean(false);
        // UPDATE OR ABORT aborts the statement on a constraint conflict. Because the id is both
        // set and matched, the row keeps its key, and in effect only title, type and
        // applicable_content change.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `tags` SET `id` = ?,`title` = ?,`type` = ?,`applicable_content` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, Object value) {
				ContentTitleEntity tag = (ContentTitleEntity) value;
				statement.bindLong(1, tag.id);
				String titleJson = mapConverter.toJson(tag.title);
				if (titleJson == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, titleJson);
				}
				statement.bindLong(3, tag.type);
				String contentJson = listConverter.fromIntList(tag.applicableContent);
				statement.bindString(4, contentJson);
				// The fifth placeholder is the WHERE id, so a tag with id 5 rewrites only the row
				// whose id is 5, or no row if there is none.
				statement.bindLong(5, tag.id);
			}
		};
    }

	@Override
	public Object insert(ContentTitleEntity value, Continuation<? super Long> completion) {
		ContentTitleEntity tag = (ContentTitleEntity) value;
        // The true flag makes Room run the InsertCallable as a transactional write; the resolved
        // value is the id from insertAndReturnId.
        return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, tag), completion);
    }

	@Override
	public Object insertOrUpdateAll(List<? extends ContentTitleEntity> tags, Continuation<? super Unit> completion) {
        // The whole batch runs inside one withTransaction block, so the superclass insertOrUpdate
        // work for all tags commits or rolls back together. The Function1 receives the
        // transaction's Continuation and passes it on.
        return RoomDatabaseKt.withTransaction(this.database, new Function1() { @Override public Object invoke(Object o) { return TagDaoImpl.super.insertOrUpdate(tags, (Continuation) o); }}, completion);
    }

	@Override
	public Object update(ContentTitleEntity value, Continuation<? super Unit> completion) {
		ContentTitleEntity tag = (ContentTitleEntity) value;
        // Resolves to Unit once UpdateCallable has run the update adapter inside its transaction.
        return CoroutinesRoom.execute(this.database, true, new UpdateCallable(this, tag), completion);
    }

    @Override
    public Object deleteByIds(List<Integer> ids, Continuation<? super Unit> completion) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // one "?" placeholder per id
                StringBuilder builder = new StringBuilder("DELETE FROM tags WHERE id in(");
                // For ids [3, 7] this builds DELETE FROM tags WHERE id in(?,?) and binds 3 at
                // index 1 and 7 at index 2.
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                String sql = builder.toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                int index = 1;

				for (Iterator<Integer> iterator = ids.iterator(); iterator.hasNext(); ) {
					Integer id = iterator.next();
                    // A null id is bound as SQL NULL, which never equals any id in an IN
                    // comparison, so it removes no row.
                    if (id == null) {
						statement.bindNull(index);
					} else {
						statement.bindLong(index, (long) id.intValue());
					}

                    ++index;
                }

                // The statement is compiled and bound before the transaction begins; only the
                // delete itself runs inside it.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            }
        }, completion);
    }

    @Override
	public Object getAll(Continuation<? super List<ContentTitleEntity>> completion) {
        // The query object is acquired outside the callable and released only in its finally
        // block, so it serves this one execution.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tags", 0);
        return CoroutinesRoom.execute(
                this.database,
                false,
                new Callable<List<ContentTitleEntity>>() {
                    @Override
					public List<ContentTitleEntity> call() throws Exception {
                        Cursor cursor = DBUtil.query(database, statement, false, null);
                        ArrayList<ContentTitleEntity> tags;
                        try {
                            // Column positions are looked up by name once, before the loop.
                            // getColumnIndexOrThrow throws if a column is absent, and the finally
                            // block still runs.
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable_content");
                            // Presized to the row count. An empty table yields an empty list, not
                            // null.
                            tags = new ArrayList<>(cursor.getCount());

                            while (cursor.moveToNext()) {
                                int id = cursor.getInt(idIndex);
                                String titleJson = cursor.getString(titleIndex);
                                // Each row is rebuilt with the same converters the adapters use
                                // for writing, applied in the reverse direction.
                                HashMap<String, String> title = mapConverter.fromJson(titleJson);
                                int type = cursor.getInt(typeIndex);
                                String contentJson = cursor.getString(contentIndex);
                                List<Integer> applicableContent = listConverter.toIntList(contentJson);
                                tags.add(new ContentTitleEntity(id, title, type, applicableContent));
                            }
                        } finally {
                            // The cursor is closed before statement.release(), and both run even if
                            // reading a row or converting its JSON throws.
                            cursor.close();
                            statement.release();
                        }
                        return tags;

					}
                },
                completion
				);
    }

	@Override
	public Object getByType(int start, Continuation<? super List<ContentTitleEntity>> completion) {
        // The argument named start is bound as the type to match, so getByType(2) returns every
        // tag whose type column is 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tags WHERE type=?", 1);
        statement.bindLong(1, start);
        return CoroutinesRoom.execute(
                this.database,
                false,
                new Callable<List<ContentTitleEntity>>() {
                    @Override
                    public List<ContentTitleEntity> call() throws Exception {
                        Cursor cursor = DBUtil.query(database, statement, false, null);
                        ArrayList<ContentTitleEntity> tags;
                        try {

                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "applicable_content");
                            tags = new ArrayList<>(cursor.getCount());


							// Same row mapping as getAll; only rows with the bound type reach the
							// cursor.
							while (cursor.moveToNext()) {
                                int id = cursor.getInt(idIndex);
                                String titleJson = cursor.getString(titleIndex);
                                HashMap<String, String> title = mapConverter.fromJson(titleJson);
                                int type = cursor.getInt(typeIndex);
                                String contentJson = cursor.getString(contentIndex);
                                List<Integer> applicableContent = listConverter.toIntList(contentJson);
                                tags.add(new ContentTitleEntity(id, title, type, applicableContent));
							}

                        } finally {

							// Same cleanup as getAll. Release returns the query object to Room's
							// pool, so statement must not be used after this.
							cursor.close();
							statement.release();
						}
                        return tags;
                    }
                },
                completion
				);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends ContentTitleEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // insertAndReturnIdsList runs the INSERT OR IGNORE statement once per entity.
                    // An empty input commits an empty transaction and returns an empty list.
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
