/*
 * Serializes a LocalDateTime as a JSON primitive holding toSeconds(dateTime), ignoring the type
 * and context arguments.
 */
package app.di

import app.util.toSeconds
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import org.threeten.bp.LocalDateTime as e

internal val EntityIdSerializer = JsonSerializer<e> { dateTime, _, _ -> JsonPrimitive(toSeconds(dateTime)) }
