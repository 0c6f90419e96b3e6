/*
 * Holds one user's onboarding answers and settings and carries them across Parcel boundaries.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in exactly that order, so the two must change together. Enums travel as their name strings and
 * come back through valueOf. Nullable enums and lists are preceded by an int flag (1 present, 0
 * null), and lists and the map are preceded by their size. The CREATOR companion rebuilds
 * instances by delegating to the Parcel constructor.
 */
package app.onboarding.profile

import android.os.Parcel
import android.os.Parcelable
import app.content.model.Book
import app.content.model.LanguageAspect
import app.content.model.LanguageLevel
import app.content.model.LearningGoalsGrades
import app.content.model.Motivation
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.domain.model.onboarding.TargetLevel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

/**
 * As a data class, equals and hashCode cover every constructor property, while toString is
 * overridden below.
 */
data class OnboardingUser(
    val nativeLanguage: SystemLanguage,
    val lessonDuration: Duration,
    val lessonWeekdays: List<DayOfWeek>,
    val lessonTime: Duration,
    @JvmField
    val goalsGrades: LearningGoalsGrades,
    val motivation: Motivation?,
    val languageLevel: LanguageLevel?,
    val name: String?,
    val advertisingId: String?,
    val appsflyerId: String?,
    val bookTags: List<Int>?,
    val articleTags: List<Int>?,
    val recommendedBook: Book?,
    val favoriteMovie: FavoriteCategory?,
    val favoriteBook: FavoriteCategory?,
    val favoriteSeries: FavoriteCategory?,
    val languageAspects: List<LanguageAspect>?,
    val targetLevel: TargetLevel?,
    val grammarTestAnswers: Map<String, Int>,
    val wasPurchaseMade: Boolean,
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, so any change in order or flag layout
     * shifts every later read. Each readString()!! throws if a null string is read where a name is
     * expected.
     */
    constructor(parcel: Parcel) : this(
        SystemLanguage.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Duration,
        parcel.run {
            // The weekday list cannot be null, so it has no presence flag: for example, size 2 is
            // followed by MONDAY and FRIDAY.
            val size = readInt()
            mutableListOf<DayOfWeek>().apply {
                repeat(size) { add(DayOfWeek.valueOf(readString()!!)) }
            }
        },
        parcel.readSerializable() as Duration,
        LearningGoalsGrades.CREATOR.createFromParcel(parcel),
        parcel.run { if (readInt() != 0) Motivation.valueOf(readString()!!) else null },
        parcel.run { if (readInt() != 0) LanguageLevel.valueOf(readString()!!) else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            // Flag 0 yields null, which differs from an empty list, written as flag 1 then size 0.
            if (readInt() != 0) {
                val size = readInt()
                (0 until size).map { readInt() }.toMutableList()
            } else {
                null
            }
        },
        parcel.run {
            if (readInt() != 0) {
                val size = readInt()
                (0 until size).map { readInt() }.toMutableList()
            } else {
                null
            }
        },
        parcel.run { if (readInt() != 0) Book.valueOf(readString()!!) else null },
        parcel.run { if (readInt() != 0) FavoriteCategory.valueOf(readString()!!) else null },
        parcel.run { if (readInt() != 0) FavoriteCategory.valueOf(readString()!!) else null },
        parcel.run { if (readInt() != 0) FavoriteCategory.valueOf(readString()!!) else null },
        parcel.run {
            if (readInt() != 0) {
                val size = readInt()
                mutableListOf<LanguageAspect>().apply {
                    repeat(size) { add(LanguageAspect.valueOf(readString()!!)) }
                }
            } else {
                null
            }
        },
        parcel.run { if (readInt() != 0) TargetLevel.valueOf(readString()!!) else null },
        parcel.run {
            // Entries follow the size as key and value pairs, and mutableMapOf keeps them in the
            // order they were written.
            val size = readInt()
            mutableMapOf<String, Int>().apply {
                repeat(size) {
                    put(readString()!!, readInt())
                }
            }
        },
        parcel.readInt() != 0
    )

    /**
     * flags is ignored, and goalsGrades is written with 0 as its own flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nativeLanguage.name)
        // Serialized whole, so the constructor reads it back with a cast to Duration.
        parcel.writeSerializable(lessonDuration)
        parcel.writeInt(lessonWeekdays.size)
        lessonWeekdays.forEach { parcel.writeString(it.name) }
        parcel.writeSerializable(lessonTime)
        // goalsGrades writes its fields inline at this position, and the constructor reads them
        // back through LearningGoalsGrades.CREATOR at the same point.
        goalsGrades.writeToParcel(parcel, 0)
        // Since motivation is a val, the null check smart-casts it, so name needs no !!.
        if (motivation != null) {
            parcel.writeInt(1)
            parcel.writeString(motivation.name)
        } else {
            parcel.writeInt(0)
        }
        if (languageLevel != null) {
            parcel.writeInt(1)
            parcel.writeString(languageLevel.name)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so these three strings need no
        // presence flag.
        parcel.writeString(name)
        parcel.writeString(advertisingId)
        parcel.writeString(appsflyerId)
        // For example, bookTags [3, 7] writes 1, 2, 3, 7, while null writes only 0.
        if (bookTags != null) {
            parcel.writeInt(1)
            parcel.writeInt(bookTags.size)
            bookTags.forEach { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        if (articleTags != null) {
            parcel.writeInt(1)
            parcel.writeInt(articleTags.size)
            articleTags.forEach { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        if (recommendedBook != null) {
            parcel.writeInt(1)
            parcel.writeString(recommendedBook.name)
        } else {
            parcel.writeInt(0)
        }
        if (favoriteMovie != null) {
            parcel.writeInt(1)
            parcel.writeString(favoriteMovie.name)
        } else {
            parcel.writeInt(0)
        }
        if (favoriteBook != null) {
            parcel.writeInt(1)
            parcel.writeString(favoriteBook.name)
        } else {
            parcel.writeInt(0)
        }
        if (favoriteSeries != null) {
            parcel.writeInt(1)
            parcel.writeString(favoriteSeries.name)
        } else {
            parcel.writeInt(0)
        }
        if (languageAspects != null) {
            parcel.writeInt(1)
            parcel.writeInt(languageAspects.size)
            languageAspects.forEach { parcel.writeString(it.name) }
        } else {
            parcel.writeInt(0)
        }
        if (targetLevel != null) {
            parcel.writeInt(1)
            parcel.writeString(targetLevel.name)
        } else {
            parcel.writeInt(0)
        }
        // The size comes first, then each entry as a key string and an int value, matching the
        // constructor's map block.
        parcel.writeInt(grammarTestAnswers.size)
        grammarTestAnswers.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeInt(value)
        }
        // The Boolean is stored as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (wasPurchaseMade) 1 else 0)
    }

    /**
     * Returns 0 to report no file descriptors among the written contents.
     */
    override fun describeContents(): Int = 0

    /**
     * Lists every property under the label ObUser rather than the class name.
     */
    override fun toString(): String =
        "ObUser(nativeLanguage=$nativeLanguage, lessonDuration=$lessonDuration, lessonWeekdays=$lessonWeekdays, " +
            "lessonTime=$lessonTime, goalsGrades=$goalsGrades, motivation=$motivation, " +
            "languageLevel=$languageLevel, name=$name, advertisingId=$advertisingId, appsflyerId=$appsflyerId, " +
            "bookTags=$bookTags, articleTags=$articleTags, recommendedBook=$recommendedBook, " +
            "favoriteMovie=$favoriteMovie, favoriteBook=$favoriteBook, favoriteSeries=$favoriteSeries, " +
            "languageAspects=$languageAspects, targetLevel=$targetLevel, " +
            "grammarTestAnswers=$grammarTestAnswers, wasPurchaseMade=$wasPurchaseMade)"

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<OnboardingUser> {
        override fun createFromParcel(parcel: Parcel): OnboardingUser {
            return OnboardingUser(parcel)
        }

        /**
         * Arrays start with every slot null until the framework fills them.
         */
        override fun newArray(size: Int): Array<OnboardingUser?> {
            return arrayOfNulls(size)
        }
    }
}
