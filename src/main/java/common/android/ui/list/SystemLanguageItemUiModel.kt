package common.android.ui.list

import base.utils.SelectionUiWrapper
import learn.english.lango.domain.model.SystemLanguage

/** A row of the native-language list: the language and whether it is the chosen one. */
typealias SystemLanguageItemUiModel = SelectionUiWrapper<SystemLanguage>
