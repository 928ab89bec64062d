package com.lorvirel.appstore.json.model.subscribe

/**
 * Marks the row that offers to subscribe more apps.
 */
class SubscribeInsertModel
