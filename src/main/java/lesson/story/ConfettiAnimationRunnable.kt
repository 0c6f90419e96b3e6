package lesson.story

import android.view.View
import learn.english.lango.huawei.R
import learn.english.lango.presentation.courses.lesson.story.StoryFragment

class ConfettiAnimationRunnable(val view: View, private val fragment: StoryFragment) : Runnable {
    override fun run() {
        // The colours come from the konfetti_colors resource array.
        fragment.binding.konfettiButton.konfettiView.also { konfettiView ->
            val emitter = a0.b.a.b(konfettiView)

            emitter.a(
                fragment.resources.getIntArray(R.array.konfetti_colors).toList()
            )
            emitter.g(1.0f, 10.0f)
            emitter.e(0, 360)
            emitter.g.a_4 = true
            emitter.g.b = 1500L
            emitter.b(a0.b.a.e.b.c.a)
            emitter.c(a0.b.a.e.c(2, 0f, 2), a0.b.a.e.c(4, 0f, 2))
            emitter
                .f(
                    fragment.resources.displayMetrics.widthPixels / 2f,
                    fragment.binding.konfettiButton.ivCorgi.y
                )
            emitter.g.a_4 = true
            emitter.d(350)
        }
    }
}
