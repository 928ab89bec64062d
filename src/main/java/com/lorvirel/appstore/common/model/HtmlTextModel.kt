package com.lorvirel.appstore.common.model

/** A list title whose text may hold HTML markup. */
class HtmlTextModel(val text: String?) {
    val html: String?
        get() = text
}
