/*
 * Round-trips values through the column converters: each check writes a value with one method and
 * reads it back with its pair, and also covers the null and empty cases. The converters share no
 * state, so the order of the checks does not matter.
 */
package app.data.converter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

/**
 * The converters that the DAOs use for the `users` columns lesson_weekdays, lesson_duration and
 * lesson_time and for the JSON title columns: what is written reads back the same.
 */
class ColumnConvertersTest {

    @Test
    fun userColumnsRoundTrip() {
        val weekdays = ValueListConverter()
        val stored = weekdays.joinValues(listOf(DayOfWeek.MONDAY, DayOfWeek.SUNDAY))
        // MONDAY and SUNDAY are stored by their ISO day numbers, 1 and 7, joined by a comma.
        assertEquals("1,7", stored)
        assertEquals(listOf(DayOfWeek.MONDAY, DayOfWeek.SUNDAY), weekdays.splitValues(stored))
        assertNull(weekdays.splitValues(null))
        // An empty list must read back as an empty list, not as null; null is read back only for a
        // null column.
        assertEquals(emptyList<DayOfWeek>(), weekdays.splitValues(weekdays.joinValues(emptyList())))

        val durations = DateTimeConverter()
        // A duration is stored as whole seconds, so 15 minutes gives 900.
        assertEquals(900L, durations.fromDateTime(Duration.ofMinutes(15)))
        assertEquals(Duration.ofMinutes(15), durations.toDateTime(900L))
        assertNull(durations.toDateTime(null))
    }

    @Test
    fun jsonAndListColumnsRoundTrip() {
        val maps = MapConverter()
        val title = hashMapOf("en" to "Title", "ru" to "Заголовок")
        assertEquals(title, maps.fromJson(maps.toJson(title)))
        assertNull(maps.toJson(null))

        val ints = IntListConverter()
        assertEquals(listOf(3, 1, 2), ints.toIntList(ints.fromIntList(listOf(3, 1, 2))))
        assertEquals(emptyList<Int>(), ints.toIntList(ints.fromIntList(emptyList())))
    }
}
