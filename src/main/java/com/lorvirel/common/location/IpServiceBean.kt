/*
 * Gson model of an IP lookup response: status code, error text, total, and the result list under
 * "rs".
 */
package com.lorvirel.common.location

import com.google.gson.annotations.SerializedName

data class IpServiceBean(
        @SerializedName("code") var code: String,
        @SerializedName("error") var error: String,
        @SerializedName("rs") var result: List<IpInfoBean>,
        @SerializedName("total") var total: String
)
