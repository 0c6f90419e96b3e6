/*
 * Runs onReady and then fades the word example text to full opacity over 250 ms, but only while
 * the fragment still has a view, so a late run after the view is gone does nothing.
 */
package app.bradalio

import android.view.animation.LinearInterpolator
import learn.english.lango.databinding.FragmentExploreNewWordsBinding
import learn.english.lango.presentation.training.explore_words.ExploreNewWordsFragment

class FadeInRunnable(
    private val binding: FragmentExploreNewWordsBinding,
    private val fragment: ExploreNewWordsFragment,
    private val onReady: () -> Unit,
) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            onReady.invoke()
            binding.tvWordExample
                .animate()
                .alpha(1f)
                .setDuration(250)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }
}
