/*
 * Observable name and value pair, with a type name and an integer array resource id. valueOf fills
 * all four fields on this same instance and returns it, so calls can be chained. name and value go
 * through their setters, which notify data-binding observers under ids 11 and 16. typeName and
 * arrayResType are assigned with no notification.
 */
package com.lorvirel.appstore.json.model;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class EnvServiceModel extends BaseObservable {

    private String name = "";
    private String value = "";
    private String typeName = "";
    private int arrayResType;

    /**
     * Changes this instance rather than creating a new one. The three null checks run before any
     * assignment, so a null name, value or type throws with no field changed.
     */
    public final EnvServiceModel valueOf(String name, String value, String type, int resArrayId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(type, "typeName");
        this.setName(name);
        this.setValue(value);
        this.typeName = type;
        this.arrayResType = resArrayId;
        return this;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = value;
        // Notifies observers under id 11 after the assignment, so bound views see the new name.
        this.notifyPropertyChanged(11);
    }

    @NonNull
    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        // Notifies observers under id 16 for the value.
        this.notifyPropertyChanged(16);
    }

    @NonNull
    public final String getTypeName() {
        return this.typeName;
    }

    public final void setTypeName(@NonNull String typeName) {
        Intrinsics.checkNotNullParameter(typeName, "<set-?>");
        // Unlike name and value, this setter raises no change notification, and neither does
        // setArrayResType.
        this.typeName = typeName;
    }

    public final int getArrayResType() {
        return this.arrayResType;
    }

    public final void setArrayResType(int arrayResType) {
        this.arrayResType = arrayResType;
    }
}
