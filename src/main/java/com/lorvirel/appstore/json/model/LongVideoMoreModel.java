package com.lorvirel.appstore.json.model;

import kotlin.Metadata;

/**
 * This class has no fields, so any JSON object maps to an empty instance.
 */
@Metadata
public final class LongVideoMoreModel {

}
