package com.lorvirel.appstore.json.model.contentPage;

import kotlin.Metadata;

/**
 * No state; instances differ only by identity.
 */
@Metadata
public final class PlateSearchEdit {
}
