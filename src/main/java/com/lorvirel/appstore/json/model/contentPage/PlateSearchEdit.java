package com.lorvirel.appstore.json.model.contentPage;

import j0.k_2;

/**
 * No state; instances differ only by identity.
 */
@k_2
public final class PlateSearchEdit {
}
