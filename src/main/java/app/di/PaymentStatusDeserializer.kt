package app.di

import api.model.ResponseStatus
import com.google.gson.JsonDeserializer

/**
 * Matching is exact and case-sensitive, and the first constant with that status wins.
 */
internal val PaymentStatusDeserializer = JsonDeserializer<ResponseStatus> { json, _, _ ->
    val status: String = json.asString
    // Unknown statuses are treated as a failure.
    ResponseStatus.values().firstOrNull { it.status == status } ?: ResponseStatus.FAILURE
}
