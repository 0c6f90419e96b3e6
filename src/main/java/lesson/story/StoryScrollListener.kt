/*
 * Closes the fragment's popup as soon as the story list starts dragging or settling; the idle
 * state leaves it open.
 */
package lesson.story

import androidx.recyclerview.widget.RecyclerView
import learn.english.lango.presentation.courses.lesson.story.StoryFragment

class StoryScrollListener(private val fragment: StoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE && fragment.popup.isShowing) fragment.popup.dismiss()
    }
}
