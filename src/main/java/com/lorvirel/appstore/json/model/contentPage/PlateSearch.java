package com.lorvirel.appstore.json.model.contentPage;

import j0.k_2;

/**
 * Has no fields, so instances differ only by identity.
 */
@k_2
public final class PlateSearch {
}
