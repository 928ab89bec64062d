/*
 * Carries routing fields (package, component, action, URL scheme, parameter, app name and several
 * int and boxed flags), read from JSON and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move every field in one fixed order. Adding or
 * reordering a field therefore means changing both together, or later reads pick up the wrong
 * values. Type groups named int constants and cannot be instantiated from outside.
 */
package com.lorvirel.appstore.json.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouterConfig implements Parcelable {
    /**
     * Gson fills action from either action or appaction, and componentName from either activity or
     * componentName; serializing writes only the first name of each.
     */
    @SerializedName(value = "action", alternate = {"appaction"})
    private String action;
    private String appName;
    private int appType;
    @SerializedName(value = "activity", alternate = {"componentName"})
    private String componentName;
    private int contentType;
    /**
     * Boxed so it can be null, and parceled with writeValue so that null is kept across the trip.
     */
    private Integer directInstall;
    private String esAction;
    private String openType;
    private String packageName;
    private String parameter;
    private int routerType;
    private String urlscheme;

    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);

    public static final class Type {
        public static final int ACTION = 1;
        public static final int ACTIVITY = 0;

        public static final int BROADCAST = 3;
        public static final int Launcher = 10;
        public static final int NONE = -11;
        public static final int SERVICE = 4;
        public static final int URL_SCHEME = 2;
        public static final Type INSTANCE = new Type();

        private Type() {
        }
    }

    /**
     * Only openType gets a default, an empty string; every other reference field starts null.
     */
    public RouterConfig() {
        this.openType = "";
    }

    public final String getAction() {
        return this.action;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final int getAppType() {
        return this.appType;
    }

    public final String getComponentName() {
        return this.componentName;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final Integer getDirectInstall() {
        return this.directInstall;
    }

    public final String getEsAction() {
        return this.esAction;
    }

    public final String getOpenType() {
        return this.openType;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getParameter() {
        return this.parameter;
    }

    public final int getRouterType() {
        return this.routerType;
    }

    public final String getUrlscheme() {
        return this.urlscheme;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setAppType(int appType) {
        this.appType = appType;
    }

    public final void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final void setDirectInstall(Integer directInstall) {
        this.directInstall = directInstall;
    }

    public final void setEsAction(String esAction) {
        this.esAction = esAction;
    }

    public final void setOpenType(String openType) {
        this.openType = openType;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public final void setRouterType(int routerType) {
        this.routerType = routerType;
    }

    public final void setUrlscheme(String urlscheme) {
        this.urlscheme = urlscheme;
    }

    /**
     * No file descriptors are written, so 0 is the expected answer.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue tags the type, so a null directInstall is kept and the reader can tell it
        // apart from a number.
        parcel.writeValue(this.directInstall);
        parcel.writeInt(this.routerType);
        // writeString keeps null, so the reader can return null even for openType despite its
        // empty default.
        parcel.writeString(this.openType);
        parcel.writeString(this.packageName);
        parcel.writeString(this.componentName);
        parcel.writeString(this.parameter);
        parcel.writeString(this.urlscheme);
        parcel.writeString(this.action);
        parcel.writeString(this.esAction);
        parcel.writeInt(this.appType);
        parcel.writeString(this.appName);
        parcel.writeInt(this.contentType);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances, so its name
     * and type must stay.
     */
    public static final class CREATOR implements Parcelable.Creator<RouterConfig> {
        private CREATOR() {}

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public RouterConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new RouterConfig(parcel);
        }

        public RouterConfig[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new RouterConfig[size];
        }
    }

    public RouterConfig(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Integer.TYPE is the primitive int class, whose class loader is null; a boxed Integer
        // needs no loader to be read.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // Anything other than an Integer, including the null written for a missing value, becomes
        // null.
        this.directInstall = readValue instanceof Integer ? (Integer) readValue : null;
        this.routerType = parcel.readInt();
        // Overwrites the empty openType set by this(), so a parceled null comes back as null.
        this.openType = parcel.readString();
        this.packageName = parcel.readString();
        this.componentName = parcel.readString();
        this.parameter = parcel.readString();
        this.urlscheme = parcel.readString();
        this.action = parcel.readString();
        this.esAction = parcel.readString();
        this.appType = parcel.readInt();
        this.appName = parcel.readString();
        this.contentType = parcel.readInt();
    }
}
