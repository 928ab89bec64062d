/*
 * Four load states: loading, succeeded, failed, or came back empty.
 */
package com.lorvirel.appstore.json.model;

public enum DataState {
    LOADING, SUCCESS, FAILED, EMPTY
}
