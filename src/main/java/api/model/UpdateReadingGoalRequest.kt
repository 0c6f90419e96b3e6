/*
 * Request body that sends integer progress with a ThreeTen LocalDate under the key created_at.
 */
package api.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class UpdateReadingGoalRequest(
    @SerializedName("progress")
    val progress: Int,
    @SerializedName("created_at")
    val createdAt: LocalDate
)
