package com.lorvirel.appstore.utils;

/** Number parsing that falls back to a default instead of throwing. */
public class NumberUtils {

    public static double parseDouble(String text, double defaultValue) {
        try {
            return text == null ? defaultValue : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
