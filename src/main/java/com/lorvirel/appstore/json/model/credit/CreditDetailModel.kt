package com.lorvirel.appstore.json.model.credit

/**
 * A line of the credit detail list; no field of it is read by the app.
 */
class CreditDetailModel
