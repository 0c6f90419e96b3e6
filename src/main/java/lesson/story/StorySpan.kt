package lesson.story

import android.text.StaticLayout
import androidx.annotation.ColorInt
import app.text.RoundedBackgroundSpan

/** The story lines' form of the span: the outline is its accent and the top padding its offset. */
fun RoundedBackgroundSpan(
    @ColorInt textColor: Int,
    @ColorInt outlineColor: Int,
    @ColorInt bgColor: Int,
    paddingTopPx: Int,
    layout: StaticLayout
): RoundedBackgroundSpan = RoundedBackgroundSpan(bgColor, textColor, outlineColor, paddingTopPx, layout)
