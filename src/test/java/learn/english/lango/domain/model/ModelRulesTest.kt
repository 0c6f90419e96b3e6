/*
 * Checks the lookup rules of three enums. SystemLanguage.fromCode accepts region-suffixed codes in
 * any case and falls back to ENGLISH for unknown or empty codes. all() omits exactly ENGLISH.
 * GoalLevel.fromGrade clamps grades into its range. ApiEnvironment's baseUrl follows the API URL
 * system property, and PROD and STAGE name each other as opposites.
 */
package learn.english.lango.domain.model

import app.content.model.GoalLevel
import app.core.ApiEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ModelRulesTest {

    @Test
    fun systemLanguageIsFoundByItsLanguageCodeAndFallsBackToEnglish() {
        assertEquals(SystemLanguage.RUSSIAN, SystemLanguage.fromCode("ru"))
        assertEquals(SystemLanguage.PORTUGUESE, SystemLanguage.fromCode("pt-BR"))
        // Both the case and the underscore separator are tolerated, so "UK_ua" still resolves to
        // Ukrainian.
        assertEquals(SystemLanguage.UKRAINIAN, SystemLanguage.fromCode("UK_ua"))
        assertEquals(SystemLanguage.ENGLISH, SystemLanguage.fromCode("xx"))
        assertEquals(SystemLanguage.ENGLISH, SystemLanguage.fromCode(""))
        // The stored code is the locale's language, and it reads back as the same language.
        SystemLanguage.values().forEach { assertEquals(it, SystemLanguage.fromCode(it.locale.language)) }
        assertFalse(SystemLanguage.ENGLISH in SystemLanguage.all())
        // ENGLISH is the only value all() leaves out.
        assertEquals(SystemLanguage.values().size - 1, SystemLanguage.all().size)
    }

    @Test
    fun goalLevelIsFoundByGradeWithinOneToTen() {
        assertEquals(GoalLevel.FIVE, GoalLevel.fromGrade(5))
        // Out-of-range grades clamp rather than fail: 0 gives ONE and 11 gives TEN.
        assertEquals(GoalLevel.ONE, GoalLevel.fromGrade(0))
        assertEquals(GoalLevel.TEN, GoalLevel.fromGrade(11))
        GoalLevel.values().forEach { assertEquals(it, GoalLevel.fromGrade(it.grade)) }
    }

    @Test
    fun apiEnvironmentTakesItsBaseUrlFromTheSettingAndSwapsToTheOther() {
        // The property is process-wide and other tests set it, so the old value is saved here and
        // restored in finally.
        val old = System.getProperty(ApiEnvironment.API_URL_PROPERTY)
        try {
            System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
            // With the property cleared, PROD falls back to DEFAULT_API_URL.
            assertEquals(ApiEnvironment.DEFAULT_API_URL, ApiEnvironment.PROD.baseUrl)
            System.setProperty(ApiEnvironment.API_URL_PROPERTY, "http://localhost:9000/")
            assertEquals("http://localhost:9000/", ApiEnvironment.PROD.baseUrl)
            // Once the property is set, it overrides both environments alike.
            assertEquals("http://localhost:9000/", ApiEnvironment.STAGE.baseUrl)
        } finally {
            if (old == null) System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
            else System.setProperty(ApiEnvironment.API_URL_PROPERTY, old)
        }
        assertEquals(ApiEnvironment.STAGE, ApiEnvironment.PROD.oppositeEnvironment)
        assertEquals(ApiEnvironment.PROD, ApiEnvironment.STAGE.oppositeEnvironment)
    }
}
