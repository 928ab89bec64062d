/*
 * Empty final class whose instances carry no data beyond their type.
 */
package com.lorvirel.appstore.json.model.contentPage;

public final class PlateSearchEdit {
}
