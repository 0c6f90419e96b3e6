/*
 * Checks the date-time helpers: conversions between epoch seconds, LocalDateTime and LocalDate in
 * systemZone, millisecond conversion, the UTC server string, and the inclusive isBeforeOrEqual.
 * AndroidThreeTen loads its time-zone data before each test, since every conversion goes through a
 * zone.
 */
package app.util

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimeKtTest {

    @Before
    fun initTimeZones() {
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun epochSecondsRoundTripThroughTheSystemZone() {
        val seconds = 1_700_000_000L
        // The round trip must give back the same seconds in whatever zone the machine uses, and
        // the date must agree with the date-time's own date.
        assertEquals(seconds, epochSecondToLocalDateTime(seconds).toSeconds())
        assertEquals(epochSecondToLocalDateTime(seconds).toLocalDate(), epochSecondToLocalDate(seconds))
    }

    @Test
    fun toMillisKeepsTheSubSecondPart() {
        val local = epochSecondToLocalDateTime(1_700_000_000L).plusNanos(250_000_000L)
        // 250,000,000 ns is 250 ms, so the result is 1,700,000,000 s times 1000 plus 250.
        assertEquals(1_700_000_000_250L, local.toMillis())
    }

    @Test
    fun serverStringIsTheInstantInUtc() {
        val epochStart = LocalDateTime.ofInstant(Instant.ofEpochSecond(0), systemZone)
        // Epoch 0 is first turned into local time in systemZone; toServerString converts it back
        // to UTC, so it prints midnight of 1 January 1970 in any zone.
        assertEquals("1970-01-01 00:00:00", epochStart.toServerString())
    }

    @Test
    fun isBeforeOrEqualIncludesTheSameDay() {
        val day = LocalDate.of(2024, 2, 29)
        // 29 February 2024 is a leap day. Equal dates count as before-or-equal, and the following
        // day does not come before it.
        assertTrue(day isBeforeOrEqual day)
        assertTrue(day isBeforeOrEqual day.plusDays(1))
        assertFalse(day.plusDays(1) isBeforeOrEqual day)
    }
}
