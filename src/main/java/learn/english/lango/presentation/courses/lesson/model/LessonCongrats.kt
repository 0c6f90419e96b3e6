/*
 * Lesson screen holding the lesson time in seconds and the correct and total answer counts, which
 * it hands to LessonCongratsNavDirection as LessonCongratsOpenArgs. It has no close dialog, a
 * transparent background, and those three ints as its entire parcel state.
 */
package learn.english.lango.presentation.courses.lesson.model

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.navigation.NavDirections
import closescreen.CloseScreenInfo
import directions.LessonCongratsNavDirection
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.lesson.congratulation.LessonCongratsOpenArgs

/**
 * showToolbar is the only flag left at the superclass default of true.
 */
class LessonCongrats(
    private val lessonTimeSeconds: Int,
    private val correctAnswers: Int,
    private val totalAnswers: Int,
) : LessonScreen(
    showBackButton = false,
    showProgress = false,
    showCloseButton = false,
    screenName = "",
    loadEventName = "fr_lesson_congratz_show",
    clickEventName = ""
) {
    override val closeScreenInfo: CloseScreenInfo? = null

    override val screenId: Int = R.id.lessonCongrats

    override val navDirection: NavDirections =
        LessonCongratsNavDirection(
            args = LessonCongratsOpenArgs(
                lessonTimeSeconds = lessonTimeSeconds,
                correctAnswers = correctAnswers,
                totalAnswers = totalAnswers
            )
        )

    @ColorInt
    override fun getBackgroundColor(context: Context): Int {
        return Color.TRANSPARENT
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written in the order createFromParcel reads them: time, correct, total. Changing one
        // side alone swaps the values.
        out.writeInt(lessonTimeSeconds)
        out.writeInt(correctAnswers)
        out.writeInt(totalAnswers)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LessonCongrats> {
            override fun createFromParcel(parcel: Parcel): LessonCongrats {
                // Kotlin evaluates named arguments in the order written, so the reads run in the
                // same order writeToParcel used.
                return LessonCongrats(
                    lessonTimeSeconds = parcel.readInt(),
                    correctAnswers = parcel.readInt(),
                    totalAnswers = parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LessonCongrats?>(size)
        }
    }
}
