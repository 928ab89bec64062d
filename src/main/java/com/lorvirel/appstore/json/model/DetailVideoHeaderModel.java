/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.lorvirel.appstore.json.model;

public final class DetailVideoHeaderModel {
}
