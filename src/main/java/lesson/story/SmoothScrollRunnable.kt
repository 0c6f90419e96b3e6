/*
 * Starts the given smooth scroller on the story list's layout manager, and does nothing if no
 * layout manager is set.
 */
package lesson.story

import learn.english.lango.presentation.courses.lesson.story.StoryFragment

class SmoothScrollRunnable(
    private val smoothScroller: StorySmoothScroller,
    private val fragment: StoryFragment
) : Runnable {
    override fun run() {
        with(fragment.binding) {
            storyRecycler.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }
}
