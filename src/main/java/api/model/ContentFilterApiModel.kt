/*
 * Gson model of one content filter, with an integer id and type, a string map for title, and
 * integer ids in applicableContent.
 */
package api.model

import com.google.gson.annotations.SerializedName

class ContentFilterApiModel {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("title")
    var title: HashMap<String, String>? = null
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("applicable_content")
    var applicableContent: List<Int>? = null
}
