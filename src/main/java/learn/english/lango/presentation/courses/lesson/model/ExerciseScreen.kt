/*
 * Wraps one Exercise as a LessonScreen and derives every screen property from the exercise's
 * runtime type, and for SentenceBuilder, FillTheGap and Quiz also from the kind of data it holds.
 * Construction first evaluates the superclass arguments. There the three exempt lists set the
 * toolbar, back button and progress flags, and the companion lookups supply the screen name and
 * the two event names. screenId, navDirection and closeScreenInfo are computed afterwards. Only
 * the exercise is written to a parcel, and CREATOR rebuilds the screen through the constructor, so
 * every derived value is recomputed. An exercise type that no when branch matches makes
 * construction throw.
 */
package learn.english.lango.presentation.courses.lesson.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.core.ActionGlobalAudition
import app.core.ActionGlobalFillTheGap
import app.core.ActionGlobalPelteVio
import app.core.ActionGlobalSentenceBuilder
import app.core.ActionGlobalStory
import app.core.ActionGlobalStoryIntro
import app.core.ActionGlobalTrueOrFalse
import closescreen.CloseScreenInfo
import directions.ConnectSentenceNavDirection
import directions.MatchImageNavDirection
import directions.OneFromTwoNavDirection
import directions.QuizNavDirection
import directions.SelectWordsNavDirection
import app.lesson.model.direction.TranslationDirection
import learn.english.lango.domain.model.courses.exercises.Audition
import learn.english.lango.domain.model.courses.exercises.ConnectSentence
import learn.english.lango.domain.model.courses.exercises.Exercise
import learn.english.lango.domain.model.courses.exercises.FillTheGap
import learn.english.lango.domain.model.courses.exercises.LessonSummary
import learn.english.lango.domain.model.courses.exercises.PelteVio
import learn.english.lango.domain.model.courses.exercises.MatchImage
import learn.english.lango.domain.model.courses.exercises.OneFromTwo
import learn.english.lango.domain.model.courses.exercises.PhrasePreview
import learn.english.lango.domain.model.courses.exercises.Quiz
import learn.english.lango.domain.model.courses.exercises.SelectWords
import learn.english.lango.domain.model.courses.exercises.SentenceBuilder
import learn.english.lango.domain.model.courses.exercises.Story
import learn.english.lango.domain.model.courses.exercises.StoryIntro
import learn.english.lango.domain.model.courses.exercises.StoryLoading
import learn.english.lango.domain.model.courses.exercises.TrueOrFalse
import learn.english.lango.huawei.R
import app.util.getColorFromAttr

/**
 * showCloseButton is not passed, so every exercise screen keeps the superclass default of true for
 * it.
 */
class ExerciseScreen(
    val exercise: Exercise
) : LessonScreen(
    showToolbar = !firstFlagExempt.contains(exercise::class.java),
    showBackButton = !secondFlagExempt.contains(exercise::class.java),
    showProgress = !thirdFlagExempt.contains(exercise::class.java),
    screenName = screenNameOf(exercise),
    loadEventName = loadEventNameOf(exercise),
    clickEventName = clickEventNameOf(exercise)
) {
    /**
     * Initialized after the superclass constructor returns. For an unmatched exercise type this
     * line is never reached, because loadEventNameOf, called in the superclass arguments, throws
     * NotImplementedError first.
     */
    override val screenId: Int = screenIdOf(exercise)

    /**
     * Fixed at construction from the exercise's type and id; see navDirectionOf for which types
     * carry an exerciseId argument.
     */
    override val navDirection: NavDirections = navDirectionOf(exercise)

    /**
     * Story gets the close_story title and button text; every other type, LessonSummary and
     * StoryLoading included, gets the close_training texts. The detail text and icon are the same
     * in both branches.
     */
    override val closeScreenInfo = if (exercise is Story) {
        CloseScreenInfo(
            title = R.string.close_story_title,
            detail = R.string.close_lesson_description,
            mainButtonText = R.string.close_story_btn_continue,
            icon = R.drawable.img_corgi_sad
        )
    } else {
        CloseScreenInfo(
            title = R.string.close_training_title,
            detail = R.string.close_lesson_description,
            mainButtonText = R.string.close_training_btn_continue,
            icon = R.drawable.img_corgi_sad
        )
    }

    @ColorInt
    override fun getBackgroundColor(context: Context): Int {
        // Story resolves its color through getColorFromAttr with the storyProgressBarBackground
        // attribute of the given context. Every other exercise uses the grey_divider color
        // resource via ContextCompat, which reads it with that context's theme.
        return if (exercise is Story) {
            context.getColorFromAttr(R.attr.storyProgressBarBackground)
        } else {
            ContextCompat.getColor(context, R.color.grey_divider)
        }
    }

    /**
     * Reports no special contents; the wrapped exercise's own describeContents is not consulted.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores the exercise's class name before its fields and passes flags on
        // to the exercise's writeToParcel, so the Exercise implementation decides the payload.
        out.writeParcelable(exercise, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExerciseScreen> {
            override fun createFromParcel(parcel: Parcel): ExerciseScreen {
                // The exercise's class is loaded by name with ExerciseScreen's class loader. If
                // the parcel yields null, !! throws NullPointerException instead of building a
                // screen. The constructor then reruns every lookup on the restored exercise.
                return ExerciseScreen(
                    parcel.readParcelable(ExerciseScreen::class.java.classLoader)!!
                )
            }

            // Used for typed Parcelable arrays; all slots start as null.
            override fun newArray(size: Int) = arrayOfNulls<ExerciseScreen?>(size)
        }

        /**
         * Checked with exercise::class.java and List.contains, which compare Class objects
         * exactly, so a subclass of a listed type is not exempt. A listed type gets showToolbar =
         * false.
         */
        private val firstFlagExempt: List<Class<out Exercise>> = listOf(
            LessonSummary::class.java,
            StoryLoading::class.java
        )

        /**
         * Hides the back button for the same two types as firstFlagExempt plus StoryIntro, so a
         * StoryIntro screen keeps its toolbar and progress but has no back button.
         */
        private val secondFlagExempt: List<Class<out Exercise>> = listOf(
            LessonSummary::class.java,
            StoryLoading::class.java,
            StoryIntro::class.java
        )

        /**
         * Drives showProgress and holds the same two types as firstFlagExempt, so toolbar and
         * progress are hidden together.
         */
        private val thirdFlagExempt: List<Class<out Exercise>> = listOf(
            LessonSummary::class.java,
            StoryLoading::class.java
        )
        /**
         * Branches are is-checks tried top to bottom, so the first matching one wins.
         * navDirectionOf uses the same order and set of types, and both need a branch for any new
         * exercise type, or this throws IllegalArgumentException once the superclass arguments
         * have been evaluated.
         */
        @IdRes
        private fun screenIdOf(exercise: Exercise): Int {
            return when (exercise) {
                is PhrasePreview -> R.id.phrasePreview
                is SentenceBuilder -> R.id.sentenceBuilder
                is Audition -> R.id.audition
                is FillTheGap -> R.id.fillTheGap
                is TrueOrFalse -> R.id.trueOrFalse
                is LessonSummary -> R.id.lessonSummary
                is StoryLoading -> R.id.storyLoading
                is Story -> R.id.story
                is StoryIntro -> R.id.story_intro
                is PelteVio -> R.id.pelteVio
                is SelectWords -> R.id.selectWords
                is OneFromTwo -> R.id.oneFromTwo
                is ConnectSentence -> R.id.connectSentence
                is MatchImage -> R.id.matchImage
                is Quiz -> R.id.quiz
                else -> throw IllegalArgumentException("Unsupported exercise")
            }
        }

        /**
         * PhrasePreview, LessonSummary and StoryLoading use ActionOnlyNavDirections, which holds
         * just the action id and an empty argument Bundle. Each other type passes exercise.id as
         * exerciseId, whether through an ActionGlobal class or a NavDirection class. Unmatched
         * types throw IllegalArgumentException.
         */
        private fun navDirectionOf(exercise: Exercise): NavDirections {
            return when (exercise) {
                is PhrasePreview ->
                    ActionOnlyNavDirections(R.id.actionGlobalPhrasePreview)
                is SentenceBuilder ->
                    ActionGlobalSentenceBuilder(exerciseId = exercise.id)
                is Audition ->
                    ActionGlobalAudition(exerciseId = exercise.id)
                is FillTheGap ->
                    ActionGlobalFillTheGap(exerciseId = exercise.id)
                is TrueOrFalse ->
                    ActionGlobalTrueOrFalse(exerciseId = exercise.id)
                is LessonSummary ->
                    ActionOnlyNavDirections(R.id.actionGlobalLessonSummary)
                is StoryLoading ->
                    ActionOnlyNavDirections(R.id.actionGlobalStoryLoading)
                is Story ->
                    ActionGlobalStory(
                        exerciseId = exercise.id,
                    )
                is StoryIntro -> ActionGlobalStoryIntro(
                    exerciseId = exercise.id,
                )
                is PelteVio -> ActionGlobalPelteVio(
                    exerciseId = exercise.id
                )
                is SelectWords -> SelectWordsNavDirection(
                    exerciseId = exercise.id
                )
                is OneFromTwo -> OneFromTwoNavDirection(
                    exerciseId = exercise.id
                )
                is ConnectSentence -> ConnectSentenceNavDirection(
                    exerciseId = exercise.id
                )
                is MatchImage -> MatchImageNavDirection(
                    exerciseId = exercise.id
                )
                is Quiz -> QuizNavDirection(
                    exerciseId = exercise.id
                )
                else -> throw IllegalArgumentException("Unsupported exercise")
            }
        }

        /**
         * Has no branch for Story, StoryIntro or StoryLoading, so they take the else value. The
         * nested when expressions over exercise.data have no else, so the compiler makes them
         * cover every data subtype. A new subtype fails the build here until it gets a name.
         */
        private fun screenNameOf(exercise: Exercise): String {
            return when (exercise) {
                is PhrasePreview -> "card"
                is SentenceBuilder -> when (exercise.data) {
                    is SentenceBuilder.Data.Translation -> {
                        // SourceToTarget gives the _st name; any other direction gives the _ts
                        // name.
                        if (exercise.data.translationDirection == TranslationDirection.SourceToTarget)
                            "sentence_builder_st"
                        else
                            "sentence_builder_ts"
                    }
                    is SentenceBuilder.Data.Compose -> "sentence_builder"
                }
                is Audition -> "audition"
                is FillTheGap -> {
                    // Only Text data gives the plain name; any other FillTheGap data is treated as
                    // the audio variant.
                    if (exercise.data is FillTheGap.Data.Text)
                        "fill_the_gap"
                    else
                        "fill_the_gap_audio"
                }
                is TrueOrFalse -> "true_false"
                is LessonSummary -> "lesson_summary"
                is PelteVio -> "match_five"
                is SelectWords -> "select"
                is OneFromTwo -> "1_from_2"
                is ConnectSentence -> "connect_sentece"
                is MatchImage -> "match_image"
                is Quiz -> {
                    // Example: Translation data whose translationType is not Phrases, with
                    // SourceToTarget, skips the phrase branch and yields 1_from_4_st_word. The
                    // same data with any other direction yields 1_from_4_ts_word.
                    when (exercise.data) {
                        is Quiz.Data.Translation -> {
                            // Phrases map to one name whatever the direction; the two event-name
                            // lookups, by contrast, split phrases by direction too.
                            if (exercise.data.translationType == Quiz.WordOrPhrase.Phrases) {
                                "1_from_4_st_phrase"
                            } else {
                                if (exercise.data.translationDirection == TranslationDirection.SourceToTarget)
                                    "1_from_4_st_word"
                                else
                                    "1_from_4_ts_word"
                            }
                        }
                        is Quiz.Data.Audio -> {
                            // Audio and Video test for TargetToSource, not SourceToTarget:
                            // TargetToSource gives the _TS name and every other direction the _TT
                            // name.
                            if (exercise.data.translationDirection == TranslationDirection.TargetToSource)
                                "1_from_4_audio_TS"
                            else
                                "1_from_4_audio_TT"
                        }
                        is Quiz.Data.Video -> {
                            if (exercise.data.translationDirection == TranslationDirection.TargetToSource) {
                                "1_from_4_video_TS"
                            } else {
                                "1_from_4_video_TT"
                            }
                        }
                        is Quiz.Data.Image -> "1_from_4_image"
                    }
                }
                else -> ""
            }
        }

        /**
         * Matches the same fifteen types as screenIdOf and throws NotImplementedError for any
         * other. The superclass arguments are evaluated in order, and this one comes before
         * clickEventNameOf and the property initializers, so this is the error an unsupported
         * exercise raises.
         */
        private fun loadEventNameOf(exercise: Exercise): String {
            return when (exercise) {
                is PhrasePreview -> "fr_exs_card_scr_load"
                is SentenceBuilder -> when (exercise.data) {
                    is SentenceBuilder.Data.Translation -> {
                        if (exercise.data.translationDirection == TranslationDirection.SourceToTarget)
                            "fr_exs_sb_st_scr_load"
                        else
                            "fr_exs_sb_ts_scr_load"
                    }
                    is SentenceBuilder.Data.Compose -> "fr_exs_sb_scr_load"
                }
                is Audition -> "fr_exs_aud_scr_load"
                is FillTheGap -> {
                    // Same Text-or-audio split as screenNameOf.
                    if (exercise.data is FillTheGap.Data.Text)
                        "fr_exs_fg_scr_load"
                    else
                        "fr_exs_fg_aud_scr_load"
                }
                is TrueOrFalse -> "fr_exs_tf_scr_load"
                is LessonSummary -> "fr_exs_vocab_scr_load"
                is StoryIntro -> "fr_exs_stry_intro_scr_load"
                is Story -> "fr_exs_stry_scr_load"
                is StoryLoading -> "fr_exs_stry_ldr_scr_load"
                is PelteVio -> "fr_exs_macth5_scr_load"
                is SelectWords -> "fr_exs_select_scr_load"
                is OneFromTwo -> "fr_exs_1_from_2_scr_load"
                is ConnectSentence -> "fr_exs_con_sent_scr_load"
                is MatchImage -> "fr_exs_match_im_scr_load"
                is Quiz -> {
                    // Unlike screenNameOf, phrase translations are also split by direction, giving
                    // four translation names; Audio and Video split on TargetToSource.
                    when (exercise.data) {
                        is Quiz.Data.Translation -> {
                            if (exercise.data.translationType == Quiz.WordOrPhrase.Phrases) {
                                // Example: Phrases with TargetToSource fails the SourceToTarget
                                // test and yields fr_exs_14_ts_p_scr_load.
                                if (exercise.data.translationDirection == TranslationDirection.SourceToTarget)
                                    "fr_exs_14_st_p_scr_load"
                                else
                                    "fr_exs_14_ts_p_scr_load"
                            } else {
                                if (exercise.data.translationDirection == TranslationDirection.SourceToTarget)
                                "fr_exs_14_st_w_scr_load"
                                else
                                    "fr_exs_14_ts_w_scr_load"
                            }
                        }
                        is Quiz.Data.Audio -> {
                            // Only TargetToSource yields the _ts name; any other direction yields
                            // _tt.
                            if (exercise.data.translationDirection == TranslationDirection.TargetToSource)
                            "fr_exs_14_audio_ts_scr_load"
                            else
                                "fr_exs_14_audio_tt_scr_load"
                        }
                        is Quiz.Data.Video -> {
                            if (exercise.data.translationDirection == TranslationDirection.TargetToSource) {
                                "fr_exs_14_video_ts_scr_load"
                            } else {
                                "fr_exs_14_video_tt_scr_load"
                            }
                        }
                        is Quiz.Data.Image -> "fr_exs_match_im_scr_load"
                    }
                }
                else -> throw NotImplementedError("No AnalyticsLoadEventName for ${exercise::class.java.simpleName}")
            }
        }

        /**
         * Follows loadEventNameOf branch for branch, except that StoryLoading has no branch here.
         * Unmatched types, StoryLoading among them, get the else value rather than an exception.
         */
        private fun clickEventNameOf(exercise: Exercise): String {
            return when (exercise) {
                is PhrasePreview -> "fr_exs_card_click"
                is SentenceBuilder -> when (exercise.data) {
                    is SentenceBuilder.Data.Translation -> {
                        if (exercise.data.translationDirection == TranslationDirection.SourceToTarget)
                            "fr_exs_sb_st_click"
                        else
                            "fr_exs_sb_ts_click"
                    }
                    is SentenceBuilder.Data.Compose -> "fr_exs_sb_click"
                }
                is Audition -> "fr_exs_aud_click"
                is FillTheGap -> {
                    if (exercise.data is FillTheGap.Data.Text)
                        "fr_exs_fg_click"
                    else
                        "fr_exs_fg_aud_click"
                }
                is TrueOrFalse -> "fr_exs_tf_click"
                is LessonSummary -> "fr_exs_vocab_click"
                is StoryIntro -> "fr_exs_stry_intro_click"
                is Story -> "fr_exs_stry_click"
                is PelteVio -> "fr_exs_macth5_click"
                is SelectWords -> "fr_exs_select_click"
                is OneFromTwo -> "fr_exs_1_from_2_click"
                is ConnectSentence -> "fr_exs_con_sent_click"
                is MatchImage -> "fr_exs_match_im_click"
                is Quiz -> {
                    // Example: Translation with a non-Phrases type and SourceToTarget reaches the
                    // inner else, then the first direction branch, and yields
                    // fr_exs_14_st_w_click.
                    when (exercise.data) {
                        is Quiz.Data.Translation -> {
                            if (exercise.data.translationType == Quiz.WordOrPhrase.Phrases) {
                                if (exercise.data.translationDirection == TranslationDirection.SourceToTarget)
                                    "fr_exs_14_st_p_click"
                                else
                                    "fr_exs_14_ts_p_click"
                            } else {
                                if (exercise.data.translationDirection == TranslationDirection.SourceToTarget)
                                    "fr_exs_14_st_w_click"
                                else
                                    "fr_exs_14_ts_w_click"
                            }
                        }
                        is Quiz.Data.Audio -> {
                            // As in the other lookups, every direction except TargetToSource gives
                            // the _tt name.
                            if (exercise.data.translationDirection == TranslationDirection.TargetToSource)
                                "fr_exs_14_audio_ts_click"
                            else
                                "fr_exs_14_audio_tt_click"
                        }
                        is Quiz.Data.Video -> {
                            if (exercise.data.translationDirection == TranslationDirection.TargetToSource) {
                                "fr_exs_14_video_ts_click"
                            } else {
                                "fr_exs_14_video_tt_click"
                            }
                        }
                        is Quiz.Data.Image -> "fr_exs_14_im_click"
                    }
                }
                else -> ""
            }
        }
    }
}
