/*
 * Ignores the clicked option and rebuilds the view model's option list from its user.
 */
package app.settings.edit

import app.home.settings.items.SelectableOption

class OptionsClicksRetryCoroutine(
    private val viewModel: SettingsEditViewModel
) : suspend (SelectableOption) -> Unit {

    override suspend fun invoke(option: SelectableOption) {
        viewModel.updateOptionsList()
    }
}
