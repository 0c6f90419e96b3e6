package app.data.colors

import android.content.res.Resources
import k0.l.a.f.b.b
import learn.english.lango.huawei.R

class BackgroundColorCycler(private val resources: Resources) {
    private val colors by lazy {
        b.c4(resources.getIntArray(R.array.content_background_default_colors).toList())
    }
    /**
     * Starting at -1 makes the first call return the first color. After the last color it wraps
     * back to index 0.
     */
    private var currentIndex = -1
    fun nextColor(): Int {
        //fixme сделать нормально
        currentIndex += 1
        if (currentIndex >= colors.size) {
            currentIndex = 0
        }

        return colors[currentIndex]
    }
}
