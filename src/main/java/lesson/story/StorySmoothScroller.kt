/*
 * Scrolls the story list until the target row lines up with the top.
 */
package lesson.story

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import learn.english.lango.presentation.courses.lesson.story.StoryFragment

class StorySmoothScroller(fragment: StoryFragment, context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: 300 / densityDpi, e.g. 300/420 ≈ 0.71 ms, so each inch takes 300
        // ms.
        return 300f / displayMetrics.densityDpi
    }
}
