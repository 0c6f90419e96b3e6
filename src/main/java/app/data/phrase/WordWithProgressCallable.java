/*
 * Runs a prepared Room query over word-progress and word columns and returns one
 * VocabularyWordWithForms per row, each with the word's forms attached. It reads the cursor twice.
 * The first pass collects the distinct word ids; then loadWordForms on VocabularyWordDaoImpl fills
 * a list of forms for each id; the second pass builds the entities. All of this runs inside one
 * transaction, and the cursor is closed before that transaction ends.
 */
package app.data.phrase;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.vocabulary.entity.VocabularyWordEntity;
import app.vocabulary.entity.WordEntity;
import app.vocabulary.entity.WordFormsEntity;
import app.data.model.progress.WordWithWordFormsProjection;
import learn.english.lango.data.view.VocabularyWordWithForms;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class WordWithProgressCallable implements Callable {
    public final VocabularyWordDaoImpl dao;
    /**
     * The creator supplies this query with its arguments already bound; call() reads it but does
     * not release it.
     */
    public final RoomSQLiteQuery query;

    public WordWithProgressCallable(VocabularyWordDaoImpl vocabularyWordDaoImpl, RoomSQLiteQuery query) {
        this.dao = vocabularyWordDaoImpl;
        this.query = query;
    }

    /**
     * Ties query.release() to garbage collection of the callable, as in the phrase query.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        VocabularyWordDaoImpl vocabularyWordDaoImpl = this.dao;
        // One transaction covers both the main query and the word-forms queries in loadWordForms,
        // so words and their forms are read from the same database state.
        vocabularyWordDaoImpl.database.beginTransaction();
        try {
            // This cursor is walked twice, once for ids and once for entities, before it is
            // closed.
            Cursor cursor = DBUtil.query(vocabularyWordDaoImpl.database, this.query, true, null);
            try {
                // Nineteen column lookups by name; a column missing from the result throws here,
                // before any row is read.
                int wordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word_id");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int boxNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "box_num");
                int mistakesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mistakes");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                int lastLearnDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_learn_date");
                int isSyncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_synced");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int lemmaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lemma");
                int formsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forms");
                int translationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translations");
                int posIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pos");
                int transcriptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transcript");
                int definitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "definition");
                int exampleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "example");
                int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                int videoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video");
                int isTrainWithImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_train_with_image");
                // Maps each distinct word id to an initially empty list; loadWordForms fills these
                // lists in place, and the second pass attaches them.
                LongSparseArray<ArrayList<WordFormsEntity>> wordFormsById = new LongSparseArray<>(10);
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    // Rows that share an id keep the first list, so duplicate ids add only one key
                    // and share one list object.
                    if (wordFormsById.get(id) == null) {
                        wordFormsById.put(id, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second loop starts at row 0 again;
                // without it, moveToNext would return false at once and the result would be empty.
                cursor.moveToPosition(-1);
                // Must run before the second pass, since forms are read from the map while each
                // row is built.
                vocabularyWordDaoImpl.loadWordForms(wordFormsById);
                // Presized to the row count because every row adds exactly one item.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    WordWithWordFormsProjection wordWithForms = null;
                    // The progress half is null only when all eight progress columns are null;
                    // otherwise dates pass through dateConverter.toLevel (null columns as null),
                    // and is_synced is true for any non-zero value.
                    VocabularyWordEntity vocabularyWordEntity = (cursor.isNull(wordIdIndex) && cursor.isNull(statusIndex) && cursor.isNull(boxNumIndex) && cursor.isNull(mistakesIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(lastLearnDateIndex) && cursor.isNull(isSyncedIndex)) ? null : new VocabularyWordEntity(cursor.getInt(wordIdIndex), cursor.getInt(statusIndex), cursor.getInt(boxNumIndex), cursor.getInt(mistakesIndex), vocabularyWordDaoImpl.dateConverter.toLevel(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex))), vocabularyWordDaoImpl.dateConverter.toLevel(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex))), vocabularyWordDaoImpl.dateConverter.toLevel(cursor.isNull(lastLearnDateIndex) ? null : Long.valueOf(cursor.getLong(lastLearnDateIndex))), cursor.getInt(isSyncedIndex) != 0);
                    // When all eleven word columns are null, wordWithForms stays null and the row
                    // carries only its progress half.
                    if (!(cursor.isNull(idIndex) && cursor.isNull(lemmaIndex) && cursor.isNull(formsIndex) && cursor.isNull(translationsIndex) && cursor.isNull(posIndex) && cursor.isNull(transcriptIndex) && cursor.isNull(definitionIndex) && cursor.isNull(exampleIndex) && cursor.isNull(imageIndex) && cursor.isNull(videoIndex) && cursor.isNull(isTrainWithImageIndex))) {
                        // forms and translations are decoded by
                        // stringCollectionConverter.toStringSet, definition and example by
                        // stringMapConverter.fromJson, and is_train_with_image becomes a boolean
                        // that is true for any non-zero value.
                        WordEntity wordEntity = (cursor.isNull(idIndex) && cursor.isNull(lemmaIndex) && cursor.isNull(formsIndex) && cursor.isNull(translationsIndex) && cursor.isNull(posIndex) && cursor.isNull(transcriptIndex) && cursor.isNull(definitionIndex) && cursor.isNull(exampleIndex) && cursor.isNull(imageIndex) && cursor.isNull(videoIndex) && cursor.isNull(isTrainWithImageIndex)) ? null : new WordEntity(cursor.getInt(idIndex), cursor.getString(lemmaIndex), vocabularyWordDaoImpl.stringCollectionConverter.toStringSet(cursor.getString(formsIndex)), vocabularyWordDaoImpl.stringCollectionConverter.toStringSet(cursor.getString(translationsIndex)), cursor.getString(posIndex), cursor.getString(transcriptIndex), vocabularyWordDaoImpl.stringMapConverter.fromJson(cursor.getString(definitionIndex)), vocabularyWordDaoImpl.stringMapConverter.fromJson(cursor.getString(exampleIndex)), cursor.getString(imageIndex), cursor.getString(videoIndex), cursor.getInt(isTrainWithImageIndex) != 0);
                        // Looked up by the same id that was read in the first pass; for example,
                        // two rows with id 42 get the same list, holding all forms of word 42.
                        ArrayList<WordFormsEntity> forms = wordFormsById.get(cursor.getLong(idIndex));
                        // An empty list stands in when the map holds none for this id, so the
                        // projection is always built with a non-null list.
                        if (forms == null) {
                            forms = new ArrayList<>();
                        }
                        wordWithForms = new WordWithWordFormsProjection(wordEntity, forms);
                    }
                    // Every row yields one item, even when both halves are null.
                    arrayList.add(new VocabularyWordWithForms(vocabularyWordEntity, wordWithForms));
                }
                // Reached only after all rows and forms have been read; any exception skips this
                // step, and the outer finally then ends the transaction unsuccessfully.
                vocabularyWordDaoImpl.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // Closed before endTransaction runs in the outer finally.
                cursor.close();
            }
        } finally {
            vocabularyWordDaoImpl.database.endTransaction();
        }
    }
}
