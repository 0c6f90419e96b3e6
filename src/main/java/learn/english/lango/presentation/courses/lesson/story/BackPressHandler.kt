/*
 * Empty back-press action; a registered callback using it swallows presses.
 */
package learn.english.lango.presentation.courses.lesson.story

import androidx.activity.OnBackPressedCallback

object BackPressHandler : (OnBackPressedCallback) -> Unit {
  override fun invoke(callback: OnBackPressedCallback) {}
}
