/*
 * Checked exception with no added state, using only the default constructor.
 */
package com.lorvirel.appstore.download;

public final class DownloadException extends Exception {}
