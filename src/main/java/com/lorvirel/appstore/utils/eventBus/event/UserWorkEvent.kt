package com.lorvirel.appstore.utils.eventBus.event

import com.lorvirel.appstore.login.model.response.ResponseUser

/** An action on a stored account; state says which. */
data class UserWorkEvent(val user: ResponseUser?, val state: Int)
