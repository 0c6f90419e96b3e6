/*
 * Cycles endlessly through a resource color array shuffled once on first use.
 */
package app.data.colors

import android.content.res.Resources
import learn.english.lango.huawei.R

class BackgroundColorCycler(private val resources: Resources) {
    private val colors by lazy {
        resources.getIntArray(R.array.content_background_default_colors).toList().shuffled()
    }
    private var currentIndex = -1
    /**
     * Starts at index 0 and wraps: three colors give 0, 1, 2, 0.
     */
    fun nextColor(): Int {
        //fixme сделать нормально
        currentIndex += 1
        if (currentIndex >= colors.size) {
            currentIndex = 0
        }

        return colors[currentIndex]
    }
}
