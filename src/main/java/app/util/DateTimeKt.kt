/*
 * Conversions between epoch values and threeten local date and time types, plus formatting into a
 * UTC string for the server. Every conversion reads local values in the single zone held by
 * systemZone.
 */
package app.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Read once, on the first access to this file's top-level values. A later change of the device
 * time zone is not picked up.
 */
val systemZone: ZoneId = ZoneId.systemDefault()

infix fun LocalDate.isBeforeOrEqual(anotherDate: LocalDate): Boolean = this.isBefore(anotherDate) || this.compareTo(anotherDate) == 0

fun epochSecondToLocalDate(l: Long) = Instant.ofEpochSecond(l).atZone(systemZone).toLocalDate()

fun epochSecondToLocalDateTime(l: Long) = Instant.ofEpochSecond(l).atZone(systemZone).toLocalDateTime()

fun epochMilliToLocalDateTime(l: Long): LocalDateTime = Instant.ofEpochMilli(l).atZone(systemZone).toLocalDateTime()

fun LocalDateTime.toMillis(): Long {
    val zoned: ZonedDateTime = this.atZone(systemZone)
    // Builds the Instant from whole seconds plus the nano-of-second, so millisecond precision
    // survives. For example, 12:00:00.750 keeps its 750 ms.
    return Instant.ofEpochSecond(zoned.toEpochSecond(), zoned.toLocalTime().nano.toLong()).toEpochMilli()
}

/**
 * Gives midnight at the start of the date in systemZone, as epoch seconds.
 */
fun LocalDate.toSeconds(): Long = this.atStartOfDay().atZone(systemZone).toEpochSecond()

fun LocalDateTime.toSeconds(): Long = this.atZone(systemZone).toEpochSecond()

@JvmName("millisOf") fun toMillis(dateTime: LocalDateTime): Long = dateTime.toMillis()

@JvmName("secondsOf") fun toSeconds(dateTime: LocalDateTime): Long = dateTime.toSeconds()

/**
 * Moves the local time from systemZone to UTC before formatting. For example, 15:00 in UTC+3
 * becomes "… 12:00:00".
 */
fun LocalDateTime.toServerString(): String = this.atZone(systemZone).withZoneSameInstant(ZoneId.of("UTC")).run {
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(this)
}

@JvmName("isDateBeforeOrEqual")
fun isBeforeOrEqual(date: LocalDate, anotherDate: LocalDate): Boolean = date isBeforeOrEqual anotherDate
