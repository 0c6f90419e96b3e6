/*
 * Orders elements by their StoryLine type; any element that is not a StoryLine throws
 * ClassCastException.
 */
package lesson.story

import app.lesson.exercise.StoryLine

class StoryLineComparator<T> : Comparator<T> {
    override fun compare(storyLine: T, type: T): Int = compareValues(
        (storyLine as StoryLine).type,
        (type as StoryLine).type,
    )
}
