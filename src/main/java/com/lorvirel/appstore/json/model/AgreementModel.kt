package com.lorvirel.appstore.json.model

/**
 * An agreement of a third-party app; no field of it is read by the app.
 */
class AgreementModel
