/*
 * Defines the events the home screen can raise: singleton objects for actions that need no data,
 * and classes carrying the content, lesson, training type, user field or library category that the
 * action concerns. Because the class is sealed, every subclass is declared here, so a when over
 * HomeEvent can be exhaustive.
 */
package app.home.events

import app.content.model.Content
import app.content.model.Lesson
import learn.english.lango.domain.model.LibraryCategoryType
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.presentation.home.settings.model.UserField

sealed class HomeEvent {

    object CloseEvent : HomeEvent()

    object RetryEvent : HomeEvent()

    object BackEvent : HomeEvent()

    object ExitEvent : HomeEvent()

    object DismissEvent : HomeEvent()

    class LibraryOpened(
        val categoryType: LibraryCategoryType,
        val screenTitle: String,
        val source: LibraryOpenSource
    ) : HomeEvent() {
        /** The argument names the second library tab passes; the last one only keeps the signature apart. */
        constructor(type: LibraryCategoryType, title: String, source: LibraryOpenSource, @Suppress("UNUSED_PARAMETER") unit: Unit = Unit) :
            this(type, title, source)

        /**
         * Each source carries a fixed analyticsTitle string: see_all for SEE_ALL and button for
         * BOOKMARK.
         */
        enum class LibraryOpenSource(val analyticsTitle: String) {
            SEE_ALL("see_all"), BOOKMARK("button")
        }
    }

    class ContentSelected(val content: Content, val categoryTitle: String) : HomeEvent()

    class LessonSelected(val lesson: Lesson) : HomeEvent()

    class TrainingSelected(
        val trainingType: TrainingType
    ) : HomeEvent()

    class UserFieldSelected(val field: UserField) : HomeEvent()
}
