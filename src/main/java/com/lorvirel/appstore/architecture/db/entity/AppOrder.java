/*
 * Records that a package was ordered at a given time. Equality and hashing use only the package
 * name, so a set or map keeps one entry per package.
 */
package com.lorvirel.appstore.architecture.db.entity;

import java.util.Objects;

public final class AppOrder {

    /**
     *包名
     */
    private String packageName = "";

    /**
     *时间
     */
    private long time;

    /**
     * time is ignored, so two orders for one package at different times are equal. When the names
     * differ, the result falls back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof AppOrder) {
            final AppOrder appOrder = (AppOrder) obj;
            if ( Objects.equals(packageName, appOrder.packageName) ) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public final String getPackageName() {
        return packageName;
    }

    public final long getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        // Dereferences packageName, so it must not have been set to null.
        return this.packageName.hashCode();
    }

    public final void setPackageName(String packageName) {

        this.packageName = packageName;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
