/*
 * Gives Gson polymorphic decoding for two base types. The JSON object is read whole into a
 * JsonObject, a numeric field inside it picks the concrete subclass, and Gson then decodes the
 * same object into that subclass. For any other type create returns null, leaving Gson to its
 * other factories. The write methods emit nothing, so only reading is handled here.
 */
package learn.english.lango.data.api.adapter

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import api.model.lesson.BackgroundScreen
import api.model.lesson.BlankScreen
import api.model.lesson.GapFillTask
import api.model.lesson.HighlightScreen
import api.model.lesson.LessonItemBase
import api.model.lesson.PhraseChoiceScreen
import api.model.lesson.PhraseListScreen
import api.model.lesson.PhraseSelectScreen
import api.model.lesson.PlaceholderScreen
import api.model.lesson.StoryIntroApiModel
import api.model.lesson.StoryApiModel
import api.model.lesson.WordChoiceTask
import api.model.lesson.WordMapScreen
import api.model.lesson.WordSelectScreen
import app.data.vocab.sync.model.VocabularyItemRecord
import app.data.vocab.sync.model.VocabularyPhraseItem
import app.data.vocab.sync.model.VocabularyWordItem
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import app.lesson.exercise.ExerciseType

class LangoTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Matches the exact raw class, so a subclass such as WordChoiceTask is not intercepted;
        // that is why the gson.fromJson call on the chosen subclass inside read uses Gson's
        // ordinary adapter instead of recursing back into this one.
        val adapter = when (type.rawType) {
            LessonItemBase::class.java -> ExerciseAdapter(gson)
            VocabularyItemRecord::class.java -> VocabularyItemAdapter(gson)
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        return adapter as TypeAdapter<T>?
    }

    class ExerciseAdapter(private val gson: Gson) : TypeAdapter<LessonItemBase>() {
        override fun write(out: JsonWriter, value: LessonItemBase) {
            // no-op
        }

        override fun read(inReader: JsonReader): LessonItemBase {
            // Parsing the whole object first lets screen_type be read wherever it sits among the
            // fields; this step is outside the try, so malformed JSON still throws from read.
            val obj = gson.fromJson<JsonObject>(inReader, JsonObject::class.java)
            return try {
                val sceenType: Class<out LessonItemBase> =
                        when (ExerciseType.findById(obj.get("screen_type").asInt)) {
                            ExerciseType.PhrasesPreview -> PhraseListScreen::class.java
                            ExerciseType.SentenceBuilderTtS -> PhraseChoiceScreen::class.java
                            // The StT variants deserialize into the same class as their base type.
                            ExerciseType.SentenceBuilderStT -> PhraseChoiceScreen::class.java
                            ExerciseType.Audition -> WordChoiceTask::class.java
                            ExerciseType.FillTheGap -> GapFillTask::class.java
                            ExerciseType.TranslatePhraseTtS -> PhraseSelectScreen::class.java
                            ExerciseType.TranslatePhraseStT -> PhraseSelectScreen::class.java
                            ExerciseType.TranslateWordTtS -> WordSelectScreen::class.java
                            ExerciseType.TranslateWordStT -> WordSelectScreen::class.java
                            ExerciseType.LessonSummary -> BackgroundScreen::class.java
                            ExerciseType.TrueOrFalse -> HighlightScreen::class.java
                            ExerciseType.StoryIntro -> StoryIntroApiModel::class.java
                            ExerciseType.Story -> StoryApiModel::class.java
                            ExerciseType.StoryLoading -> BlankScreen::class.java
                            ExerciseType.PelteVio -> WordMapScreen::class.java
                            else -> PlaceholderScreen::class.java
                        }
                gson.fromJson<LessonItemBase>(obj, sceenType)
            } catch (e: Exception) {
                // Any failure while choosing the class or decoding is logged and replaced by an
                // empty PlaceholderScreen, so one bad element does not abort a whole list such as
                // the one from getLessonExercises.
                Logger.e(e, "")
                PlaceholderScreen()
            }
        }

    }

    class VocabularyItemAdapter(private val gson: Gson) : TypeAdapter<VocabularyItemRecord>() {
        override fun write(out: JsonWriter, value: VocabularyItemRecord) {
        }

        override fun read(inReader: JsonReader): VocabularyItemRecord {
            val obj = gson.fromJson<JsonObject>(inReader, JsonObject::class.java)
            // Unlike ExerciseAdapter there is no try, so a missing or non-numeric type field
            // throws out of read. The when has no else, so it compiles only while Word and Phrase
            // cover every VocabularyItemType.
            val screenType = when (VocabularyItemType.fromId(obj.get("type").asInt)) {
                VocabularyItemType.Word -> VocabularyWordItem::class.java
                VocabularyItemType.Phrase -> VocabularyPhraseItem::class.java
            }
            return gson.fromJson<VocabularyItemRecord>(obj, screenType)
        }

    }
}
