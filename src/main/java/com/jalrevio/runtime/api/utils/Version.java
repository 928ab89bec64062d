/*
 * Parses a dotted version string, ignoring anything from the first hyphen on, and compares
 * versions segment by segment as integers. Every comparison method goes through compareTo, and the
 * String overloads parse their argument first.
 */
package com.jalrevio.runtime.api.utils;

import androidx.annotation.Keep;

@Keep
public final class Version {

    private final String originVersion;
    private final String[] versions;

    private Version(String originVersion) {
        this.originVersion = originVersion;
        // For example "2.2-beta17" keeps "2.2" and splits to ["2","2"]. Segments are not checked
        // here, so a non-numeric one throws NumberFormatException only when it is compared.
        String target = originVersion.split("-")[0];
        this.versions = target.split("\\.");
    }

    /**
     * @return -1 <,0 =,1 >
     */
    private int compareTo(Version o) {
        // Segments compare as numbers, so 2.10 is greater than 2.9.
        int len = Math.min(versions.length, o.versions.length);
        for (int i = 0; i < len; i++) {
            int now = Integer.parseInt(versions[i]);
            int other = Integer.parseInt(o.versions[i]);
            if (now > other) return 1;
            if (now < other) return -1;
        }
        // When the shared prefix is equal, the longer list wins, so 2.2.0 is greater than 2.2.
        return Integer.compare(versions.length, o.versions.length);
    }

    public static Version parse(String version) {
        return new Version(version);
    }

    public String getOriginVersion() {
        return originVersion;
    }

    public boolean isEqualsThan(String version) {
        return isEqualsThan(parse(version));
    }

    public boolean isGreaterOrEqualsThan(String version) {
        return isGreaterOrEqualsThan(parse(version));
    }

    public boolean isGreaterThan(String version) {
        return isGreaterThan(parse(version));
    }

    public boolean isLessOrEqualsThan(String version) {
        return isLessOrEqualsThan(parse(version));
    }

    public boolean isLessThan(String version) {
        return isLessThan(parse(version));
    }

    public boolean isEqualsThan(Version version) {
        return compareTo(version) == 0;
    }

    public boolean isGreaterOrEqualsThan(Version version) {
        return compareTo(version) >= 0;
    }

    public boolean isGreaterThan(Version version) {
        // compareTo yields only -1, 0 or 1, so this is the same as a greater-than test.
        return compareTo(version) == 1;
    }

    public boolean isLessOrEqualsThan(Version version) {
        return compareTo(version) <= 0;
    }

    public boolean isLessThan(Version version) {
        return compareTo(version) == -1;
    }

}
