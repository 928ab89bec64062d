package com.lorvirel.appstore.json.model.contentPage;

import kotlin.Metadata;

/**
 * Has no fields, so instances differ only by identity.
 */
@Metadata
public final class PlateSearch {
}
