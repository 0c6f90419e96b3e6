/*
 * When the story popup closes, clears the whole-text selection on the first selected story line
 * and publishes the updated list through the view model.
 */
package lesson.story

import android.widget.PopupWindow
import learn.english.lango.presentation.courses.lesson.story.StoryFragment

class StoryPopupDismissListener(private val fragment: StoryFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        with(fragment){
            val list = storyViewModel.storyLinesLive.value!!.toMutableList()
            var selectedIndex = list.indexOfFirst { it.isAllTextSelected }

            // If no line is selected, nothing is published.
            if(selectedIndex >= 0) {
                list[selectedIndex] = list[selectedIndex].copy(isAllTextSelected = false)
                storyViewModel.storyLines.value = list
            }
        }
    }
}
