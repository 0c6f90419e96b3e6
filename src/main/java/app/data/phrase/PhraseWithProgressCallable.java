/*
 * Runs a prepared Room query and turns each result row into a VocabularyPhraseView that pairs the
 * learning-progress columns with the phrase-content columns. The query arrives already built and
 * is read inside a transaction. The cursor is opened and closed within that transaction. Either
 * half of a pair is null when all of its own columns are null in that row, so rows that carry
 * values for only one side are still returned.
 */
package app.data.phrase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.vocabulary.entity.PhraseEntity;
import app.vocabulary.entity.VocabularyPhraseEntity;
import learn.english.lango.data.view.VocabularyPhraseView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class PhraseWithProgressCallable implements Callable {
    public final VocabularyPhraseDao dao;
    /**
     * The creator supplies this query with its arguments already bound; call() reads it but does
     * not release it.
     */
    public final RoomSQLiteQuery query;

    public PhraseWithProgressCallable(VocabularyPhraseDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * A finalizer runs only when the callable is garbage-collected, so query.release() follows the
     * callable's lifetime, not each call().
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        VocabularyPhraseDao impl = this.dao;
        // The read runs inside a transaction, so every row comes from one consistent state of the
        // database.
        impl.database.beginTransaction();
        try {
            // The cursor is opened inside the transaction and closed in the inner finally, so it
            // never outlives the transaction that read it.
            Cursor cursor = DBUtil.query(impl.database, this.query, false, null);
            try {
                // Each column index is looked up once by name before the loop; a column missing
                // from the query's result throws here, before any row is mapped.
                int phraseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phrase_id");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int boxNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "box_num");
                int mistakesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mistakes");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                int lastLearnDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_learn_date");
                int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_synced");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int phraseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phrase");
                int translationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
                int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                int definitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "definition");
                int exampleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "example");
                // Presized to the row count, since exactly one view is added per row.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The progress half is null only when all eight of its columns are null; if
                    // even one holds a value, the entity is built, with the three timestamps
                    // passed through timestampConverter.toLevel (null columns passed as null) and
                    // is_synced read as true for any non-zero int.
                    VocabularyPhraseEntity vocabularyPhraseEntity = (cursor.isNull(phraseIdIndex) && cursor.isNull(statusIndex) && cursor.isNull(boxNumIndex) && cursor.isNull(mistakesIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(lastLearnDateIndex) && cursor.isNull(isSyncedIndex)) ? null : new VocabularyPhraseEntity(cursor.getInt(phraseIdIndex), cursor.getInt(statusIndex), cursor.getInt(boxNumIndex), cursor.getInt(mistakesIndex), impl.timestampConverter.toLevel(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex))), impl.timestampConverter.toLevel(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex))), impl.timestampConverter.toLevel(cursor.isNull(lastLearnDateIndex) ? null : Long.valueOf(cursor.getLong(lastLearnDateIndex))), cursor.getInt(isSyncedIndex) != 0);
                    // Likewise, the phrase half is null only when all six phrase columns are null;
                    // translation, definition and example are stored as text and decoded by
                    // textConverter.fromJson, while phrase and image are read as plain strings.
                    PhraseEntity phraseEntity = (cursor.isNull(idIndex) && cursor.isNull(phraseIndex) && cursor.isNull(translationIndex) && cursor.isNull(imageIndex) && cursor.isNull(definitionIndex) && cursor.isNull(exampleIndex)) ? null : new PhraseEntity(cursor.getInt(idIndex), cursor.getString(phraseIndex), impl.textConverter.fromJson(cursor.getString(translationIndex)), cursor.getString(imageIndex), impl.textConverter.fromJson(cursor.getString(definitionIndex)), impl.textConverter.fromJson(cursor.getString(exampleIndex)));
                    // A view is added for every row, even one whose two halves are both null.
                    arrayList.add(new VocabularyPhraseView(vocabularyPhraseEntity, phraseEntity));
                }
                // Reached only after every row has been mapped; an exception from a converter
                // skips this step, and the outer finally then ends the transaction without
                // success.
                impl.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            impl.database.endTransaction();
        }
    }
}
