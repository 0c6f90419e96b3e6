/*
 * A catalogue of onboarding and payment screens, each tying a string identifier to a navigation
 * action id and a destination id from R. Only the identifier is distinct per entry: the grammar
 * questions, the three favorite pickers and both Lango4 payments share their action and
 * destination, so the ids alone cannot tell those entries apart. UNDEFINED holds zero for both
 * ids, and AVAILABLE_SCREENS lists the identifier of every other entry except PAYMENTS_LANGO3.
 */
package learn.english.lango.domain.model

import learn.english.lango.huawei.R

/**
 * identifier is the only field unique to each entry; actionId and screenId hold R.id values for a
 * navigation action and a destination, and these may repeat across entries.
 */
enum class ObScreen(
    val identifier: String,
    val actionId: Int,
    val screenId: Int,
) {
    CREATING_PLAN(identifier = "ob_creating_plan",
            actionId = R.id.action_global_open_creating_plan,
            screenId = R.id.creatingPlan),
    LANGUAGE_DOMAINS(identifier = "ob_language_domains",
            actionId = R.id.action_global_open_language_domains,
            screenId = R.id.languageDomains),
    LANGUAGE_LEVEL(identifier = "ob_language_level",
            actionId = R.id.action_global_open_language_level,
            screenId = R.id.languageLevel),
    TARGET_LEVEL(identifier = "ob_target_level",
            actionId = R.id.action_global_open_target_level,
            screenId = R.id.targetLevel),
    LESSON_DURATION(identifier = "ob_lesson_duration",
            actionId = R.id.action_global_open_lesson_duration,
            screenId = R.id.lessonDuration),
    LESSON_TIME(identifier = "ob_lesson_time",
            actionId = R.id.action_global_open_lesson_time,
            screenId = R.id.lessonTime),
    LESSON_WEEKDAYS(identifier = "ob_lesson_weekdays",
            actionId = R.id.action_global_open_lesson_weekdays,
            screenId = R.id.lessonWeekdays),
    /**
     * Identifiers do not follow entry names exactly (ob_motivation_screen here, ob_user_name for
     * NAME, and favourite spelled with a u), so compare against the strings as written.
     */
    MOTIVATION(identifier = "ob_motivation_screen",
            actionId = R.id.action_global_open_motivation,
            screenId = R.id.motivation),
    NATIVE_LANGUAGE(identifier = "ob_native_language",
            actionId = R.id.action_global_open_native_language,
            screenId = R.id.nativeLanguage),
    PERSONAL_PLAN(identifier = "ob_personal_plan",
            actionId = R.id.action_global_open_personal_plan,
            screenId = R.id.personalPlan),
    TAGS_BOOKS(identifier = "ob_tags_books",
            actionId = R.id.action_global_open_tags_books,
            screenId = R.id.tagsBooks),
    TAGS_ARTICLES(identifier = "ob_tags_articles",
            actionId = R.id.action_global_open_tags_articles,
            screenId = R.id.tagsArticles),
    /**
     * Payment entries use a ps_ prefix instead of ob_, and each has its own destination except the
     * two Lango4 entries.
     */
    PAYMENTS_LANGO1(identifier = "ps_lango_1",
            actionId = R.id.action_global_open_payment_Lango1,
            screenId = R.id.payment_Lango1),
    PAYMENTS_LANGO2(identifier = "ps_lango_2",
            actionId = R.id.action_global_open_payment_Lango2,
            screenId = R.id.payment_Lango2),
    /**
     * PAYMENTS_LANGO2_B has its own action and destination, separate from PAYMENTS_LANGO2, unlike
     * the Lango4 pair below.
     */
    PAYMENTS_LANGO2_B(identifier = "ps_lango_2_b",
            actionId = R.id.action_global_open_payment_Lango2_b,
            screenId = R.id.payment_Lango2_b),
    PAYMENTS_LANGO3(identifier = "ps_lango_3",
            actionId = R.id.action_global_open_payment_Lango3,
            screenId = R.id.payment_Lango3),
    PAYMENTS_OFFER_1(identifier = "ps_offer_1",
            actionId = R.id.action_global_open_payment_offer_1,
            screenId = R.id.payment_offer_1),
    /**
     * TRIAL and INSTANT share both action and destination, so the variant is known only from
     * identifier.
     */
    PAYMENTS_LANGO4_TRIAL(identifier = "ps_lango_4_trial",
            actionId = R.id.action_global_open_payment_Lango4,
            screenId = R.id.payment_Lango4),
    PAYMENTS_LANGO4_INSTANT(identifier = "ps_lango_4_instant",
            actionId = R.id.action_global_open_payment_Lango4,
            screenId = R.id.payment_Lango4),
    LANGUAGE_ASPECTS(identifier = "ob_language_aspects",
            actionId = R.id.action_global_open_language_aspects,
            screenId = R.id.languageAspects),
    /**
     * The three favorite entries reuse one favoriteSelection action and destination; identifier is
     * what tells books, series and films apart.
     */
    FAVORITE_BOOKS(identifier = "ob_favourite_books",
            actionId = R.id.action_global_open_favorite_selection,
            screenId = R.id.favoriteSelection),
    FAVORITE_SERIES(identifier = "ob_favourite_series",
            actionId = R.id.action_global_open_favorite_selection,
            screenId = R.id.favoriteSelection),
    FAVORITE_FILMS(identifier = "ob_favourite_films",
            actionId = R.id.action_global_open_favorite_selection,
            screenId = R.id.favoriteSelection),
    NAME(identifier = "ob_user_name",
            actionId = R.id.action_global_open_user_name,
            screenId = R.id.userName),
    GRAMMAR_INTRO(identifier = "ob_grammar_intro",
            actionId = R.id.action_global_open_grammar_intro,
            screenId = R.id.grammarTestIntro),
    /**
     * Q1 through Q10 all point to the same grammarTestQuestion action and destination, and the
     * question number lives only in identifier.
     */
    GRAMMAR_Q1(identifier = "ob_grammar_q1",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q2(identifier = "ob_grammar_q2",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q3(identifier = "ob_grammar_q3",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q4(identifier = "ob_grammar_q4",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q5(identifier = "ob_grammar_q5",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q6(identifier = "ob_grammar_q6",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q7(identifier = "ob_grammar_q7",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q8(identifier = "ob_grammar_q8",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q9(identifier = "ob_grammar_q9",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    GRAMMAR_Q10(identifier = "ob_grammar_q10",
            actionId = R.id.action_global_open_grammar_question,
            screenId = R.id.grammarTestQuestion),
    /**
     * The intro and outro each have their own destination, on either side of the shared question
     * destination.
     */
    GRAMMAR_OUTRO(identifier = "ob_grammar_outro",
            actionId = R.id.action_global_open_grammar_outro,
            screenId = R.id.grammarTestOutro),
    /**
     * Zero is not a valid resource id, so UNDEFINED names no real action or destination; it is
     * also left out of AVAILABLE_SCREENS.
     */
    UNDEFINED(identifier = "undefined", actionId = 0, screenId = 0);

    companion object {
        /**
         * Holds identifier strings, not enum values, in an order that differs from declaration
         * order, so a list index does not match ordinal; for example, NATIVE_LANGUAGE is index 0
         * here but ordinal 8. PAYMENTS_LANGO3 is declared but not listed.
         */
        val AVAILABLE_SCREENS = listOf(
            NATIVE_LANGUAGE.identifier,
            LANGUAGE_DOMAINS.identifier,
            LANGUAGE_LEVEL.identifier,
            TARGET_LEVEL.identifier,
            LESSON_DURATION.identifier,
            LESSON_TIME.identifier,
            LESSON_WEEKDAYS.identifier,
            MOTIVATION.identifier,
            LANGUAGE_ASPECTS.identifier,
            FAVORITE_BOOKS.identifier,
            FAVORITE_FILMS.identifier,
            FAVORITE_SERIES.identifier,
            NAME.identifier,
            GRAMMAR_INTRO.identifier,
            GRAMMAR_Q1.identifier,
            GRAMMAR_Q2.identifier,
            GRAMMAR_Q3.identifier,
            GRAMMAR_Q4.identifier,
            GRAMMAR_Q5.identifier,
            GRAMMAR_Q6.identifier,
            GRAMMAR_Q7.identifier,
            GRAMMAR_Q8.identifier,
            GRAMMAR_Q9.identifier,
            GRAMMAR_Q10.identifier,
            GRAMMAR_OUTRO.identifier,
            TAGS_BOOKS.identifier,
            TAGS_ARTICLES.identifier,
            CREATING_PLAN.identifier,
            PERSONAL_PLAN.identifier,
            PAYMENTS_LANGO1.identifier,
            PAYMENTS_LANGO2.identifier,
            PAYMENTS_LANGO2_B.identifier,
            PAYMENTS_OFFER_1.identifier,
            PAYMENTS_LANGO4_TRIAL.identifier,
            PAYMENTS_LANGO4_INSTANT.identifier
        )
    }
}
