package app.data.phrase;

import android.database.Cursor;

import app.vocabulary.entity.VocabularyWordEntity;
import app.vocabulary.entity.WordEntity;
import app.vocabulary.entity.WordFormsEntity;
import app.data.model.progress.WordWithWordFormsProjection;
import learn.english.lango.data.view.VocabularyWordWithForms;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Makes two passes over the cursor: first it collects word ids, then it builds each row with its
 * forms.
 */
public class WordWithProgressCallable implements Callable {
    public final VocabularyWordDaoImpl dao;
    public final i0.t.s query;

    public WordWithProgressCallable(VocabularyWordDaoImpl vocabularyWordDaoImpl, i0.t.s query) {
        this.dao = vocabularyWordDaoImpl;
        this.query = query;
    }

    /**
     * Ties query.n() to garbage collection of the callable, as in the phrase query.
     */
    @Override
    public void finalize() {
        this.query.n();
    }

    @Override
    public Object call() throws Exception {
        VocabularyWordDaoImpl vocabularyWordDaoImpl = this.dao;
        vocabularyWordDaoImpl.database.c();
        try {
            Cursor cursor = i0.t.z.b.b(vocabularyWordDaoImpl.database, this.query, true, null);
            try {
                int wordIdIndex = i0.p.u0.a.y(cursor, "word_id");
                int statusIndex = i0.p.u0.a.y(cursor, "status");
                int boxNumIndex = i0.p.u0.a.y(cursor, "box_num");
                int mistakesIndex = i0.p.u0.a.y(cursor, "mistakes");
                int createdAtIndex = i0.p.u0.a.y(cursor, "created_at");
                int updatedAtIndex = i0.p.u0.a.y(cursor, "updated_at");
                int lastLearnDateIndex = i0.p.u0.a.y(cursor, "last_learn_date");
                int isSyncedIndex = i0.p.u0.a.y(cursor, "is_synced");
                int idIndex = i0.p.u0.a.y(cursor, "id");
                int lemmaIndex = i0.p.u0.a.y(cursor, "lemma");
                int formsIndex = i0.p.u0.a.y(cursor, "forms");
                int translationsIndex = i0.p.u0.a.y(cursor, "translations");
                int posIndex = i0.p.u0.a.y(cursor, "pos");
                int transcriptIndex = i0.p.u0.a.y(cursor, "transcript");
                int definitionIndex = i0.p.u0.a.y(cursor, "definition");
                int exampleIndex = i0.p.u0.a.y(cursor, "example");
                int imageIndex = i0.p.u0.a.y(cursor, "image");
                int videoIndex = i0.p.u0.a.y(cursor, "video");
                int isTrainWithImageIndex = i0.p.u0.a.y(cursor, "is_train_with_image");
                // One list per distinct id, so rows with the same id share a list.
                i0.f.e<ArrayList<WordFormsEntity>> wordFormsById = new i0.f.e<>(10);
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    if (wordFormsById.e(id) == null) {
                        wordFormsById.k(id, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row. Without this the second loop would start past
                // the end and return an empty list.
                cursor.moveToPosition(-1);
                // Loads forms for every id between the passes, in one query or in batches of 999,
                // rather than one query per row.
                vocabularyWordDaoImpl.loadWordForms(wordFormsById);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    WordWithWordFormsProjection wordWithForms = null;
                    // Null only when all eight progress columns are null. Null timestamps reach
                    // toLevel as null.
                    VocabularyWordEntity vocabularyWordEntity = (cursor.isNull(wordIdIndex) && cursor.isNull(statusIndex) && cursor.isNull(boxNumIndex) && cursor.isNull(mistakesIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(lastLearnDateIndex) && cursor.isNull(isSyncedIndex)) ? null : new VocabularyWordEntity(cursor.getInt(wordIdIndex), cursor.getInt(statusIndex), cursor.getInt(boxNumIndex), cursor.getInt(mistakesIndex), vocabularyWordDaoImpl.dateConverter.toLevel(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex))), vocabularyWordDaoImpl.dateConverter.toLevel(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex))), vocabularyWordDaoImpl.dateConverter.toLevel(cursor.isNull(lastLearnDateIndex) ? null : Long.valueOf(cursor.getLong(lastLearnDateIndex))), cursor.getInt(isSyncedIndex) != 0);
                    // The word side, and its forms with it, stays null only when all eleven word
                    // columns are null.
                    if (!(cursor.isNull(idIndex) && cursor.isNull(lemmaIndex) && cursor.isNull(formsIndex) && cursor.isNull(translationsIndex) && cursor.isNull(posIndex) && cursor.isNull(transcriptIndex) && cursor.isNull(definitionIndex) && cursor.isNull(exampleIndex) && cursor.isNull(imageIndex) && cursor.isNull(videoIndex) && cursor.isNull(isTrainWithImageIndex))) {
                        WordEntity wordEntity = (cursor.isNull(idIndex) && cursor.isNull(lemmaIndex) && cursor.isNull(formsIndex) && cursor.isNull(translationsIndex) && cursor.isNull(posIndex) && cursor.isNull(transcriptIndex) && cursor.isNull(definitionIndex) && cursor.isNull(exampleIndex) && cursor.isNull(imageIndex) && cursor.isNull(videoIndex) && cursor.isNull(isTrainWithImageIndex)) ? null : new WordEntity(cursor.getInt(idIndex), cursor.getString(lemmaIndex), vocabularyWordDaoImpl.stringCollectionConverter.toStringSet(cursor.getString(formsIndex)), vocabularyWordDaoImpl.stringCollectionConverter.toStringSet(cursor.getString(translationsIndex)), cursor.getString(posIndex), cursor.getString(transcriptIndex), vocabularyWordDaoImpl.stringMapConverter.fromJson(cursor.getString(definitionIndex)), vocabularyWordDaoImpl.stringMapConverter.fromJson(cursor.getString(exampleIndex)), cursor.getString(imageIndex), cursor.getString(videoIndex), cursor.getInt(isTrainWithImageIndex) != 0);
                        ArrayList<WordFormsEntity> forms = wordFormsById.e(cursor.getLong(idIndex));
                        // An id with no list still gets an empty forms list, never null.
                        if (forms == null) {
                            forms = new ArrayList<>();
                        }
                        wordWithForms = new WordWithWordFormsProjection(wordEntity, forms);
                    }
                    arrayList.add(new VocabularyWordWithForms(vocabularyWordEntity, wordWithForms));
                }
                // Reached only after both passes. An exception skips it, while the cursor is still
                // closed and h() still runs.
                vocabularyWordDaoImpl.database.m();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            vocabularyWordDaoImpl.database.h();
        }
    }
}
