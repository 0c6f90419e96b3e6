/*
 * Pairs an id with a pass flag, serialized under keys id and is_passed.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class PassResult (
    private @SerializedName("id") val id: Int,
    private @SerializedName("is_passed") val passed: Boolean
)
