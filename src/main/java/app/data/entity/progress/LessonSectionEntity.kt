/*
 * One lesson section as read and written by Gson. @SerializedName fixes each JSON key, such as
 * section_id, so renaming a property leaves the JSON format unchanged.
 */
package app.data.entity.progress

import com.google.gson.annotations.SerializedName

data class LessonSectionEntity(
    @JvmField @SerializedName("section_id") val sectionId:Int,
    @JvmField @SerializedName("title") val title:HashMap<String,String>,
    @JvmField @SerializedName("description") val description:HashMap<String,String>,
    @JvmField @SerializedName("image") val image:String
)
