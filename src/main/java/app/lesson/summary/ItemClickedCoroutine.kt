/*
 * Toggles the checked flag of a clicked summary item. The item is found by equality in
 * exerciseWords and replaced with a copy whose checked value is flipped. A fresh copy of the list
 * is then posted to exerciseWordsLiveData.
 */
package app.lesson.summary

import courses.summary.lessonitem.LessonItem
import courses.summary.lessonitem.PhraseItem
import courses.summary.lessonitem.WordItem

fun LessonSummaryViewModel.itemClicked(lessonItem: LessonItem) {
    val list = exerciseWords
    val index = list.indexOf(lessonItem)
    if (index == -1) return

    val oldItem = list[index]
    val checked = !oldItem.checked
    val newItem = when (oldItem) {
        is WordItem -> oldItem.copy(checked = checked)
        is PhraseItem -> oldItem.copy(checked = checked)
    }

    list[index] = newItem
    exerciseWordsLiveData.value = list.toList()
}
