/*
 * Holds the answers gathered during onboarding and converts them to and from an Android Parcel for
 * passing between components. Enum-like values are written by name and restored with valueOf, so
 * renaming a constant makes older parcels fail to read. Durations go through Java serialization,
 * and goalsGrades writes its own nested fields. Lists and maps are written as a count followed by
 * their elements. Each nullable value except name gets a 0 or 1 presence flag. createFromParcel
 * must read every value in exactly the order writeToParcel writes it.
 */
package learn.english.lango.domain.model.onboarding

import android.os.Parcel
import android.os.Parcelable
import app.content.model.Book
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.SystemLanguage
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

data class ObUser(
    val nativeLanguage: SystemLanguage,
    val lessonDuration: Duration,
    val lessonWeekdays: List<DayOfWeek>,
    val lessonTime: Duration,
    val goalsGrades: LearningGoalsGrades,
    val motivation: Motivation?,
    val languageLevel: LanguageLevel?,
    val name: String?,
    val bookTags: List<Int>?,
    val articleTags: List<Int>?,
    val recommendedBook: Book?,
    val singleSelectionItems: Map<ObScreen, SelectionItem>,
    val multipleSelectionItems: Map<ObScreen, List<SelectionItem>>,
    val targetLevel: TargetLevel?,
    val grammarTestAnswers: Map<String, Int>,
    val wasPurchaseMade: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(nativeLanguage.name)
            writeSerializable(lessonDuration)
            // Each list is written as its size followed by its elements, so the reader can loop
            // over 0 until size. For Monday and Friday this writes 2, "MONDAY", "FRIDAY".
            writeInt(lessonWeekdays.size)
            lessonWeekdays.forEach { writeString(it.name) }
            writeSerializable(lessonTime)
            goalsGrades.writeToParcel(this, flags)
            // With a 0 flag nothing else is written for the field, and the reader returns null
            // without consuming another value. With 1, the value itself follows.
            if (motivation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(motivation.name)
            }
            if (languageLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(languageLevel.name)
            }
            // writeString accepts null and readString returns it, so name needs no separate
            // presence flag.
            writeString(name)
            if (bookTags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bookTags.size)
                bookTags.forEach { writeInt(it) }
            }
            if (articleTags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(articleTags.size)
                articleTags.forEach { writeInt(it) }
            }
            if (recommendedBook == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(recommendedBook.name)
            }
            // Each map is written as its entry count followed by key and value pairs. Two entries
            // become 2, key1, value1, key2, value2.
            writeInt(singleSelectionItems.size)
            singleSelectionItems.forEach {
                writeString(it.key.name)
                writeString(it.value.name)
            }
            writeInt(multipleSelectionItems.size)
            // Each entry holds a nested list. One screen with three items writes 1, screen, 3,
            // item1, item2, item3, and the reader uses the inner count to know where the next key
            // starts.
            multipleSelectionItems.forEach { entry ->
                writeString(entry.key.name)
                writeInt(entry.value.size)
                entry.value.forEach { writeString(it.name) }
            }
            if (targetLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(targetLevel.name)
            }
            writeInt(grammarTestAnswers.size)
            grammarTestAnswers.forEach {
                writeString(it.key)
                writeInt(it.value)
            }
            // The boolean is stored as an int, and the reader treats any nonzero value as true.
            writeInt(if (wasPurchaseMade) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ObUser> {

        override fun createFromParcel(source: Parcel): ObUser =
            source.run {
                // Arguments are evaluated left to right, so each constructor argument consumes
                // exactly the values written for its field, and within each pair the key is read
                // before the value. valueOf throws IllegalArgumentException for an unknown name,
                // and !! throws NullPointerException on a null string. Map keys come from a Map,
                // so they cannot repeat when rebuilt.
                ObUser(
                    SystemLanguage.valueOf(readString()!!),
                    readSerializable() as Duration,
                    (0 until readInt()).map { DayOfWeek.valueOf(readString()!!) }.toList(),
                    readSerializable() as Duration,
                    LearningGoalsGrades.CREATOR.createFromParcel(source),
                    if (readInt() == 0) null else Motivation.valueOf(readString()!!),
                    if (readInt() == 0) null else LanguageLevel.valueOf(readString()!!),
                    readString(),
                    if (readInt() == 0) null else (0 until readInt()).map { readInt() }.toList(),
                    if (readInt() == 0) null else (0 until readInt()).map { readInt() }.toList(),
                    if (readInt() == 0) null else Book.valueOf(readString()!!),
                    (0 until readInt()).map { ObScreen.valueOf(readString()!!) to SelectionItem.valueOf(readString()!!) }.toMap(),
                    (0 until readInt()).associate { ObScreen.valueOf(readString()!!) to (0 until readInt()).map { SelectionItem.valueOf(readString()!!) }.toList() },
                    if (readInt() == 0) null else TargetLevel.valueOf(readString()!!),
                    (0 until readInt()).map { readString()!! to readInt() }.toMap(),
                    readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<ObUser?> = arrayOfNulls(size)

    }

}
