/*
 * Models each editable user setting as a variant that turns a User into selectable options, folds
 * a chosen option back into a copy of the User, compares two Users on that one setting, and logs
 * an analytics event when its screen closes. Most variants build their choices once, when the
 * variant is created. The tag variant instead fetches its tags through an injected interactor on
 * first use and keeps them. Because applyOption returns a new User instead of editing the one it
 * is given, callers keep the cached User and ask isChanged whether the edited copy differs.
 */
package app.home.settings.items

import app.analytics.AnalyticsManager
import app.analytics.formatForAnalytics
import app.analytics.toAnalyticsName
import app.domain.interactors.GetTagsByTypeInteractor
import app.content.model.LanguageLevel
import app.content.model.Motivation
import learn.english.lango.domain.model.SystemLanguage
import app.content.model.Tag
import app.content.model.TagType
import app.content.model.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

@Suppress("MemberVisibilityCanPrivate", "CanSealedSubClassBeObject")
sealed class EditableUserField : KoinComponent {
    /**
     * Each option carries its position in the variant's list (the tag id for tags) and a flag that
     * is true where the option matches the user's current value.
     */
    abstract suspend fun getActualOptionsList(user: User): List<SelectableOption>

    suspend fun getOptions(user: User): List<SelectableOption> = getActualOptionsList(user)
    abstract suspend fun trackScreenCloseEvent(analyticsManager: AnalyticsManager, user: User)
    /**
     * Implementations reject an option of another variant's type through require, which throws
     * IllegalArgumentException, and return a copied User.
     */
    abstract fun applyOption(user: User, option: SelectableOption): User
    abstract fun isChanged(cachedUser: User, modifiedUser: User): Boolean

    class LanguageField : EditableUserField() {

        private val languages = SystemLanguage.all()

        override suspend fun getActualOptionsList(user: User): List<SelectableOption> {
            // The option equal to user.nativeLanguage is marked selected; if that language is not
            // in the list, none is.
            return languages.mapIndexed { index, language ->
                UserLanguageOption(index, language, user.nativeLanguage == language)
            }
        }

        override suspend fun trackScreenCloseEvent(analyticsManager: AnalyticsManager, user: User) {
            // Logs only the language code of the native language, not the language object itself.
            val currentLanguageCode = user.nativeLanguage.locale.language
            analyticsManager.logEvent(
                eventName = "t_sets_nl_scr_close",
                params = mapOf("language" to currentLanguageCode),
            )
        }

        override fun applyOption(user: User, option: SelectableOption): User {
            require(option is UserLanguageOption)
            return user.copy(nativeLanguage = option.language)
        }

        override fun isChanged(cachedUser: User, modifiedUser: User): Boolean {
            return cachedUser.nativeLanguage != modifiedUser.nativeLanguage
        }
    }

    class MotivationField : EditableUserField() {

        /**
         * Option indexes follow the enum's declaration order, so reordering Motivation changes the
         * indexes.
         */
        private val motivations = Motivation.values().toList()

        override suspend fun getActualOptionsList(user: User): List<SelectableOption> {
            return motivations.mapIndexed { index, motivation ->
                MotivationOption(index, motivation, user.motivation == motivation)
            }
        }

        override suspend fun trackScreenCloseEvent(analyticsManager: AnalyticsManager, user: User) {
            analyticsManager.logEvent(
                eventName = "t_sets_lg_scr_close",
                params = mapOf("motivation" to user.motivation.apiKey),
            )
        }

        override fun applyOption(user: User, option: SelectableOption): User {
            require(option is MotivationOption)
            return user.copy(motivation = option.motivation)
        }

        override fun isChanged(cachedUser: User, modifiedUser: User): Boolean {
            return cachedUser.motivation != modifiedUser.motivation
        }
    }

    class LanguageLevelField : EditableUserField() {

        private val levels = LanguageLevel.values().toList()

        override suspend fun getActualOptionsList(user: User): List<SelectableOption> {
            return levels.mapIndexed { index, level ->
                LevelOption(index, level, user.languageLevel == level)
            }
        }

        override suspend fun trackScreenCloseEvent(analyticsManager: AnalyticsManager, user: User) {
            analyticsManager.logEvent(
                eventName = "t_sets_ll_scr_close",
                params = mapOf("lang_level" to user.languageLevel.apiKey),
            )
        }

        override fun applyOption(user: User, option: SelectableOption): User {
            require(option is LevelOption)
            return user.copy(languageLevel = option.level)
        }

        override fun isChanged(cachedUser: User, modifiedUser: User): Boolean {
            return cachedUser.languageLevel != modifiedUser.languageLevel
        }
    }

    /**
     * Durations run 5, 10, … 60 minutes: the sequence stops before 65, giving 12 entries.
     */
    class LessonDurationField : EditableUserField() {

        // 5, 10, ... 60 minutes
        private val durations = generateSequence(5L) { it + 5L }
            .takeWhile { it <= 60 }
            .mapNotNull { minute -> Duration.ofMinutes(minute) }
            .toList()

        override suspend fun getActualOptionsList(user: User): List<SelectableOption> {
            // A stored duration outside that grid, such as 7 minutes or 90 minutes, matches no
            // entry, so no option is marked selected.
            return durations.mapIndexed { index, duration ->
                LessonDurationOption(index, duration, user.lessonDuration == duration)
            }
        }

        override suspend fun trackScreenCloseEvent(analyticsManager: AnalyticsManager, user: User) {
            analyticsManager.logEvent(
                eventName = "t_sets_drg_scr_close",
                params = mapOf("lesson_duration" to user.lessonDuration.toMinutes().toInt()),
            )
        }

        override fun applyOption(user: User, option: SelectableOption): User {
            require(option is LessonDurationOption)
            return user.copy(lessonDuration = option.duration)
        }

        override fun isChanged(cachedUser: User, modifiedUser: User): Boolean {
            return cachedUser.lessonDuration != modifiedUser.lessonDuration
        }
    }

    class WeekdaysField : EditableUserField() {

        private val weekdays = DayOfWeek.values().toList()

        /**
         * Unlike the single-choice fields, several options can be selected here, one for each day
         * contained in lessonWeekdays.
         */
        override suspend fun getActualOptionsList(user: User): List<SelectableOption> {
            return weekdays.mapIndexed { index, day ->
                LessonScheduleOption(index, day, user.lessonWeekdays.contains(day))
            }
        }

        override suspend fun trackScreenCloseEvent(analyticsManager: AnalyticsManager, user: User) {
            analyticsManager.logEvent(
                eventName = "t_sets_ws_scr_close",
                params = mapOf("lesson_weekdays" to user.lessonWeekdays.map { it.toAnalyticsName() }) ,
            )
        }

        override fun applyOption(user: User, option: SelectableOption): User {
            require(option is LessonScheduleOption)
            // Copying into a set drops duplicate days before toggling.
            val lessonWeekdays = user.lessonWeekdays.toMutableSet()
            // The last selected day cannot be deselected
            if (lessonWeekdays.contains(option.day) && lessonWeekdays.size > 1) {
                lessonWeekdays.remove(option.day)
            } else {
                lessonWeekdays.add(option.day)
            }
            // Sorting by DayOfWeek.value (MONDAY=1 … SUNDAY=7) turns {FRIDAY, MONDAY, WEDNESDAY}
            // into [MONDAY, WEDNESDAY, FRIDAY], whatever the tap order was.
            return user.copy(lessonWeekdays = lessonWeekdays.sortedBy { it.value })
        }

        override fun isChanged(cachedUser: User, modifiedUser: User): Boolean {
            // Lists compare in order. Since applyOption returns a sorted list, toggling a day off
            // and on again yields the same list.
            return cachedUser.lessonWeekdays != modifiedUser.lessonWeekdays
        }
    }

    /**
     * Unlike the other variants, option ids come from tag ids rather than list positions.
     */
    class TagsField(private val tagType: TagType) : EditableUserField() {

        /**
         * Resolved through Koin on first access, not when the field is constructed.
         */
        private val tagRepository by inject<GetTagsByTypeInteractor>()
        private lateinit var tags: List<Tag>

        override suspend fun getActualOptionsList(user: User): List<SelectableOption> {
            val tags = getTags()
            return tags.map { tag ->
                TagOption(tag.id, tag, user.tags.contains(tag.id))
            }
        }

        override suspend fun trackScreenCloseEvent(analyticsManager: AnalyticsManager, user: User) {
            val eventName = tagType.settingsEditEventName
            val paramName = tagType.paramName
            val tags = getTags()
            // Titles follow the order of the fetched tags, not the order in which the user picked
            // them.
            val selectedTagTitles = tags.filter { user.tags.contains(it.id) }.map { it.title.formatForAnalytics() }
            analyticsManager.logEvent(eventName, mapOf(paramName to selectedTagTitles))
        }

        override fun applyOption(user: User, option: SelectableOption): User {
            require(option is TagOption)
            val tags = user.tags.toMutableList()
            if (tags.contains(option.tag.id)) {
                tags.remove(option.tag.id)
            } else {
                // A newly selected tag goes to the end of the list. Removing a tag and adding it
                // back therefore moves it, and isChanged compares lists in order.
                tags.add(option.tag.id)
            }
            return user.copy(tags = tags)
        }

        override fun isChanged(cachedUser: User, modifiedUser: User): Boolean {
            return cachedUser.tags != modifiedUser.tags
        }

        // Tags are loaded once and then cached
        suspend fun getTags(): List<Tag> {
            // The isInitialized check decides whether to fetch. If the interactor throws, tags
            // stays uninitialized and the next call fetches again.
            if (!::tags.isInitialized) tags = tagRepository(tagType)
            return tags
        }
    }
}
