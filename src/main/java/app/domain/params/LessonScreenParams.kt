/*
 * Parameter holder for the lesson screen, bundling the system-language action, the weekday
 * provider and two optional labels.
 */
package app.domain.params

import app.domain.interactors.GetSystemLanguageAction
import app.domain.interactors.LessonWeekdaysProvider

class LessonScreenParams(
  val getCurrentSystemLanguage: GetSystemLanguageAction,
  val getLessonWeekdaysValues: LessonWeekdaysProvider,
  val primaryLabel: String?,
  val secondaryLabel: String?
)
