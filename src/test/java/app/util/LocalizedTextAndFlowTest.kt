/*
 * Covers small helpers: translation picking a text from a language map, the throttleFirst flow
 * operator, and formatDuration turning milliseconds into a clock string. The flow test runs in
 * runBlocking with real delays, so its timings are wall time.
 */
package app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizedTextAndFlowTest {

    @Test
    fun translationFallsBackToEnglishThenToAnyText() {
        val title = hashMapOf("en" to "Travel", "de" to "Reisen", "fr" to " ")
        assertEquals("Reisen", title.translation("de"))
        // A blank or missing text for the user's language gives the English one.
        assertEquals("Travel", title.translation("fr"))
        assertEquals("Travel", title.translation("ja"))
        // With no English entry any text present is used, and an empty map gives an empty string.
        assertEquals("Viajes", hashMapOf("es" to "Viajes").translation("ja"))
        assertEquals("", hashMapOf<String, String>().translation("de"))
    }

    @Test
    fun throttleFirstDropsValuesWithinThePeriod() = runBlocking {
        val values = flow {
            emit(1)
            delay(10)
            emit(2) // well within the period: dropped
            delay(2500)
            emit(3) // past the 2 s period: passes
        }.throttleFirst(2000).toList()
        // The first value opens a 2000 ms window. Value 2 arrives 10 ms in and is dropped; value 3
        // arrives after about 2510 ms and opens a new window.
        assertEquals(listOf(1, 3), values)
    }

    @Test(expected = IllegalArgumentException::class)
    fun throttleFirstRejectsAPeriodThatIsNotPositive() {
        // The period is checked when the operator is applied, before any collection starts.
        flow { emit(1) }.throttleFirst(0)
    }

    @Test
    fun durationShowsHoursOnlyWhenThereAreAny() {
        // 125,000 ms prints as 02:05; adding an hour prints 01:02:05 with the hour field.
        assertEquals("02:05", (2 * 60_000L + 5_000L).formatDuration())
        assertEquals("01:02:05", (3_600_000L + 2 * 60_000L + 5_000L).formatDuration())
    }
}
