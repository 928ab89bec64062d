/*
 * Holds one message record that Gson fills from JSON, where keys match property names except for
 * "id", "minimum" and "monitorCodes". Equality and hashing use the id alone, so hash-based
 * collections treat two messages with the same id as one entry.
 */
package com.lorvirel.appstore.json.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MessageModel : Serializable, Cloneable {
    /**
     * messageId : 9999
     * contentType : 00
     * title : ”应用下线公告“
     * desc : 您的应用【AAA】已下线，详情请点击此处
     * action : 2
     * parameter : ""
     * packageName : "com.swift.floating_x"
     * name : ""
     * openType : default / activity
     * activity : "com.example.MainActivity"
     * urlscheme : android使用此url打开； available / unavailable
     * isReadable : true/false
     */
    @SerializedName("id") var messageId: Int = 0
    var contentType: Int = 0
    var title: String? = null
    var desc: String? = null
    var action: String? = null
    var parameter: String? = null
    var packageName: String? = null
    /**
     * Gson matches keys case-sensitively, so the "opentype" and "openType" keys fill these two
     * properties separately.
     */
    var opentype: String = ""
    var name: String? = ""
    var openType: String? = ""
    var activity: String? = null
    var urlscheme: String? = null
    var isReadable: Boolean = true
    var directInstall: Int? = null
    @SerializedName("minimum") var lowerVersion:Int? = null
    @SerializedName("monitorCodes") var monitorReports: List<String>? = null
    var poster: String? = null

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone() as MessageModel
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MessageModel) {
            return false
        }
        // Only the id is compared; two messages with the same id but different titles are still
        // equal.
        return other.messageId == this.messageId
    }

    override fun hashCode(): Int {
        // The id is the hash, which agrees with equals.
        return messageId
    }
}
