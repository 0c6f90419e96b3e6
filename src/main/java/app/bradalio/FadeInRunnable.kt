package app.bradalio

import android.view.animation.LinearInterpolator
import app.ui.binding.CardStackBinding2
import learn.english.lango.presentation.training.explore_words.ExploreNewWordsFragment

class FadeInRunnable(
    private val binding: CardStackBinding2,
    private val fragment: ExploreNewWordsFragment,
    private val onReady: () -> Unit,
) : Runnable {
    override fun run() {
        // Does nothing once the fragment's view is gone; otherwise onReady runs first, then
        // textThree fades in over 250 ms.
        if (fragment.view != null) {
            onReady.invoke()
            binding.textThree
                .animate()
                .alpha(1f)
                .setDuration(250)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }
}
