/*
 * A cold flow that collects Settings values and maps each one to the ordered list of settings
 * entries. It emits one list per input.
 */
package settings

import app.home.settings.items.AppearanceItem
import app.home.settings.items.ArticleThemesItem
import app.home.settings.items.BookGenresItem
import app.home.settings.items.DividerItem
import app.home.settings.items.EmailItem
import app.home.settings.items.FooterItem
import app.home.settings.items.LanguageLevelItem
import app.home.settings.items.LessonDurationItem
import app.home.settings.items.LessonScheduleItem
import app.home.settings.items.MotivationItem
import app.home.settings.items.NativeLanguageItem
import app.home.settings.items.Settings
import app.home.settings.items.SettingsEntry
import app.home.settings.items.SignOutItem
import app.home.settings.items.SpacerItem
import app.home.settings.items.VibrationStateItem
import app.content.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import learn.english.lango.domain.model.AppearanceMode
import learn.english.lango.huawei.R

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class UserUpdatesFlow(
    private val source: Flow<Settings>,
    private val viewModel: SettingsViewModel
) : Flow<List<SettingsEntry>> {
    override suspend fun collect(collector: FlowCollector<List<SettingsEntry>>) {
        source.collect {
            val user: User = it.user
            val isVibrationEnabled: Boolean = it.isVibrationEnabled
            val appearanceMode: AppearanceMode = it.appearanceMode

            // The email decides three entries: EmailItem, the later conditional SignOutItem and
            // SpacerItem.
            val shouldShowSignOutItem = user.email != null
            // The when covers all three modes and picks the title resource for the appearance
            // entry; for example, DARK gives appearance_dark.
            val appearanceItemTitle: Int = when (appearanceMode) {
                AppearanceMode.LIGHT -> R.string.appearance_light
                AppearanceMode.DARK -> R.string.appearance_dark
                AppearanceMode.SYSTEM -> R.string.appearance_system
            }

            // Entries that don't apply to the user are null and get dropped
            val userItems: List<SettingsEntry> = listOfNotNull(
                FooterItem,
                if (shouldShowSignOutItem) {
                    // With an email the list has 15 entries; without one, Email, the conditional
                    // SignOutItem and SpacerItem drop out, leaving 12.
                    EmailItem(user)
                } else {
                    null
                },
                NativeLanguageItem(user.nativeLanguage),
                MotivationItem(user.motivation),
                LanguageLevelItem(user.languageLevel),
                LessonDurationItem(user.lessonDuration),
                LessonScheduleItem(user.lessonWeekdays),
                BookGenresItem(),
                ArticleThemesItem(),
                AppearanceItem(appearanceItemTitle),
                VibrationStateItem(isEnabled = isVibrationEnabled),
                SignOutItem,
                DividerItem,
                if (shouldShowSignOutItem) {
                    SignOutItem
                } else {
                    null
                },
                if (shouldShowSignOutItem) {
                    SpacerItem
                } else {
                    null
                },
            )

            // Emitting inside the source's collect means the next Settings is not mapped until the
            // downstream collector has handled this list.
            collector.emit(
                userItems
            )
        }
    }
}
