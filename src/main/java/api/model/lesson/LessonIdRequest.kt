/*
 * Wraps one id with no getter, so only reflective serialization reads it.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class LessonIdRequest(private @SerializedName("id") val id: Int)
