package com.lorvirel.appstore.json.model.detail

/**
 * A recommendation of the second fixed row of the detail page.
 */
class DetailRecommendFixed2Model : DetailRecommendFixedModel()
