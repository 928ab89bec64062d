package com.lorvirel.appstore.json.model.contentPage;

/**
 * A fixed recommendation entry of a rank plate; its content is not read by the app.
 */
public final class PlateRankFixedRmdConfig {
}
