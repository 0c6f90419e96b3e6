package app.data.dao;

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

/**
 * Reads and writes the `tags` table. Title map and applicable content list are stored as strings
 * from the converters and rebuilt from them on every read.
 */
public final class TagDaoImpl extends IdDao {

	public final i0.t.k database;
    public final i0.t.f<ContentTitleEntity> insertionAdapter;
    public final i0.t.e<ContentTitleEntity> updateAdapter;

	public final MapConverter mapConverter = new MapConverter();
	public final IntListConverter listConverter = new IntListConverter();

	public TagDaoImpl(i0.t.k database) {
        this.database = database;
        this.insertionAdapter = new i0.t.f(database) {

			@Override
			public String b() {
				// With OR IGNORE, a tag whose id already has a row is skipped without error and
				// the stored row stays unchanged.
				return "INSERT OR IGNORE INTO `tags` (`id`,`title`,`type`,`applicable_content`) VALUES (?,?,?,?)";
			}

			@Override
			public void d(i0.v.a.f.f statement, Object value) {
				ContentTitleEntity tag = (ContentTitleEntity) value;

				statement.a.bindLong(1, tag.id);
				String titleJson = mapConverter.fromMap(tag.title);
				// A null converter result is bound as SQL NULL because bindString does not accept
				// null.
				if (titleJson == null) {
					statement.a.bindNull(2);
				} else {
					statement.a.bindString(2, titleJson);
				}
				// The `type` column is filled from rank; the readers pass it back as the third
				// constructor argument.
				statement.a.bindLong(3, tag.rank);
				String contentJson = listConverter.fromList(tag.applicableContent);
				statement.a.bindString(4, contentJson);
			}
		};

        new AtomicBoolean(false);
        this.updateAdapter = new i0.t.e(database) {

			@Override
			public String b() {
				// Parameter 5 is the WHERE key. Parameter 1 sets id to that same value, so the id
				// never changes, and a tag with no matching row updates nothing.
				return "UPDATE OR ABORT `tags` SET `id` = ?,`title` = ?,`type` = ?,`applicable_content` = ? WHERE `id` = ?";
			}

			@Override
			public void d(i0.v.a.f.f statement, Object value) {
				ContentTitleEntity tag = (ContentTitleEntity) value;
				statement.a.bindLong(1, tag.id);
				String titleJson = mapConverter.fromMap(tag.title);
				if (titleJson == null) {
					statement.a.bindNull(2);
				} else {
					statement.a.bindString(2, titleJson);
				}
				statement.a.bindLong(3, tag.rank);
				String contentJson = listConverter.fromList(tag.applicableContent);
				statement.a.bindString(4, contentJson);
				statement.a.bindLong(5, tag.id);
			}
		};
    }

	@Override
	public Object insert(Object value, n0.p.d_2 completion) {
		ContentTitleEntity tag = (ContentTitleEntity) value;
        return i0.t.c.b(this.database, true, new InsertCallable(this, tag), completion);
    }

	@Override
	public Object insertOrUpdateAll(List<? extends ContentTitleEntity> tags, n0.p.d_2<? super n0.l> completion) {
        return i0.p.u0.a.t0(this.database, new n0.s.b.l() { @Override public Object invoke(Object o) { return BaseDao.insertOrUpdateAllImpl(TagDaoImpl.this, tags, (n0.p.d_2) o); }}, completion);
    }

	@Override
	public Object update(Object value, n0.p.d_2 completion) {
		ContentTitleEntity tag = (ContentTitleEntity) value;
        return i0.t.c.b(this.database, true, new UpdateCallable(this, tag), completion);
    }

    @Override
    public Object deleteByIds(List<Integer> ids, n0.p.d_2<? super n0.l> completion) {
		return i0.t.c.b(database, true, new Callable<n0.l>() {
            @Override
            public n0.l call() throws Exception {
                // one "?" placeholder per id
                StringBuilder builder = k0.d.b.a.a.K("DELETE FROM tags WHERE id in(");
                i0.t.z.c.a(builder, ids.size());
                builder.append(")");
                String sql = builder.toString();
                i0.v.a.f.f statement = database.e(sql);
                // Parameters are numbered from 1, and index also advances for null ids, so each id
                // stays paired with its own placeholder.
                int index = 1;

				for (Iterator<Integer> iterator = ids.iterator(); iterator.hasNext(); ) {
					Integer id = iterator.next();
                    // A null id is bound as NULL, which `id in(...)` never matches, so it deletes
                    // no row.
                    if (id == null) {
						statement.a.bindNull(index);
					} else {
						statement.a.bindLong(index, (long) id.intValue());
					}

                    ++index;
                }

                // m() is reached only when b() returns normally; h() in finally runs on every
                // path, including when the statement throws.
                database.c();
                try {
                    statement.b();
                    database.m();
                    return n0.l.a;
                } finally {
                    database.h();
                }

            }
        }, completion);
    }

    @Override
	public Object getAll(n0.p.d_2<? super List<ContentTitleEntity>> completion) {
        final i0.t.s statement = i0.t.s.e("SELECT * FROM tags", 0);
        return i0.t.c.b(
                this.database,
                false,
                new Callable<List<ContentTitleEntity>>() {
                    @Override
					public List<ContentTitleEntity> call() throws Exception {
                        Cursor cursor = i0.t.z.b.b(database, statement, false, null);
                        ArrayList<ContentTitleEntity> tags;
                        try {
                            int idIndex = i0.p.u0.a.y(cursor, "id");
                            int titleIndex = i0.p.u0.a.y(cursor, "title");
                            int typeIndex = i0.p.u0.a.y(cursor, "type");
                            int contentIndex = i0.p.u0.a.y(cursor, "applicable_content");
                            tags = new ArrayList<>(cursor.getCount());

                            while (cursor.moveToNext()) {
                                int id = cursor.getInt(idIndex);
                                String titleJson = cursor.getString(titleIndex);
                                HashMap<String, String> title = mapConverter.toMap(titleJson);
                                int type = cursor.getInt(typeIndex);
                                String contentJson = cursor.getString(contentIndex);
                                List<Integer> applicableContent = listConverter.toList(contentJson);
                                tags.add(new ContentTitleEntity(id, title, type, applicableContent));
                            }
                        } finally {
                            // The cursor is closed before statement.n(), and both run even if
                            // reading a row or converting its JSON throws.
                            cursor.close();
                            statement.n();
                        }
                        return tags;

					}
                },
                completion
				);
    }

	@Override
	public Object getPage(int start, n0.p.d_2<? super List<ContentTitleEntity>> completion) {
        // start is compared with the type column rather than used as an offset, so the result is
        // every tag of that type.
        final i0.t.s statement = i0.t.s.e("SELECT * FROM tags WHERE type=?", 1);
        statement.f(1, start);
        return i0.t.c.b(
                this.database,
                false,
                new Callable<List<ContentTitleEntity>>() {
                    @Override
                    public List<ContentTitleEntity> call() throws Exception {
                        Cursor cursor = i0.t.z.b.b(database, statement, false, null);
                        ArrayList<ContentTitleEntity> tags;
                        try {

                            int idIndex = i0.p.u0.a.y(cursor, "id");
                            int titleIndex = i0.p.u0.a.y(cursor, "title");
                            int typeIndex = i0.p.u0.a.y(cursor, "type");
                            int contentIndex = i0.p.u0.a.y(cursor, "applicable_content");
                            tags = new ArrayList<>(cursor.getCount());


							while (cursor.moveToNext()) {
                                int id = cursor.getInt(idIndex);
                                String titleJson = cursor.getString(titleIndex);
                                HashMap<String, String> title = mapConverter.toMap(titleJson);
                                int type = cursor.getInt(typeIndex);
                                String contentJson = cursor.getString(contentIndex);
                                List<Integer> applicableContent = listConverter.toList(contentJson);
                                tags.add(new ContentTitleEntity(id, title, type, applicableContent));
							}

                        } finally {

							// Same cleanup order as getAll, so that behaviour holds on both paths.
							cursor.close();
							statement.n();
						}
                        return tags;
                    }
                },
                completion
				);
    }
}
