package com.lorvirel.appstore.json.request

import com.lorvirel.common.network.EncryptableRequest

/**
 * Body of a store API request: the action name and its parameters. User and device are sent
 * encrypted in encryptStr when the converter encrypts.
 */
class ActionType(
    val action: String,
    val param: Param? = null,
    val developer: Developer? = null,
    var user: User? = null,
    var device: Device? = null
) : EncryptableRequest {
    private var encryptStr: String? = null

    override fun encryptEntity(): Any? = if (user == null && device == null) null else EncModel(user, device)

    override fun setEncryptStr(encryptStr: String) {
        this.encryptStr = encryptStr
    }

    override fun encryptConvert() {
        user = null
        device = null
    }
}
