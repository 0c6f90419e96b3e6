/*
 * Runs the fragment's view model from the tapped section, with progress shown and no completion
 * callback. Only the section id goes in. fragment.viewModel is read again on every tap.
 */
package telmevia

import app.courses.lesson.StartFromSectionCoroutine
import app.lesson.preview.TelmeViaUiWrapper
import app.lesson.preview.LessonSectionUiWrapper
import c0.a.q0_2
import learn.english.lango.presentation.courses.lesson_preview.TelmeViaFragment

class SectionSelectedAction(
    private val fragment: TelmeViaFragment,
    uiState: TelmeViaUiWrapper
) : (LessonSectionUiWrapper) -> Unit {

    override fun invoke(section: LessonSectionUiWrapper) {
        val viewModel = fragment.viewModel
        viewModel.runCoroutine(
            coroutineDispatcher = q0_2.a,
            showProgress = true,
            startFromSectionCoroutine = StartFromSectionCoroutine(
                viewModel = viewModel,
                section = section.lessonSection.section,
                completion = null
            )
        )
    }
}
