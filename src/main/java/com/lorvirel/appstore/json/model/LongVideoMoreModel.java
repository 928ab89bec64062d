/*
 * Declares no fields or methods, so any instance carries only its type.
 */
package com.lorvirel.appstore.json.model;

public final class LongVideoMoreModel {

}
