/*
 * Applies each clicked option through the view model's field editor and stores the returned user
 * back.
 */
package app.settings.edit

import app.home.settings.items.SelectableOption

class OptionsClicksCollector(
    private val viewModel: SettingsEditViewModel
) : suspend (SelectableOption) -> Unit {

    override suspend fun invoke(option: SelectableOption) {
        viewModel.user = viewModel.fieldEditor.applyOption(viewModel.user, option)
    }
}
