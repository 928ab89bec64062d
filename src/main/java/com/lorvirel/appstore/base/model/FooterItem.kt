package com.lorvirel.appstore.base.model

/** The footer row at the end of a list. */
class FooterItem
