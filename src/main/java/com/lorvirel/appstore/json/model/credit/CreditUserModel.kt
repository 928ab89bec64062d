package com.lorvirel.appstore.json.model.credit

/**
 * The credit mall's user info; no field of it is read by the app.
 */
class CreditUserModel
