/*
 * Describes a list of plates. Each plate is a PersonalPlateData with display settings, a
 * PersonalPushModel payload and a paramData holder of a name, a type and an untyped param. The
 * types nest as plates, then each plate's data and paramMap, so a caller walks getPlates and reads
 * each entry's parts. Nothing here checks values; plates, data, paramMap and the boxed fields stay
 * null when never set.
 */
package com.lorvirel.appstore.json.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *    desc   :  我的-plates
 */
public final class PersonalPlateModel {
    /**
     * Null, not empty, until set, so callers must guard before iterating.
     */
    private List<PersonalPlateData> plates;

    public final List<PersonalPlateData> getPlates() {
        return this.plates;
    }

    public final void setPlates(List<PersonalPlateData> plates) {
        this.plates = plates;
    }

    public static final class paramData {
        private String name;
        /**
         * Declared as Object, so Gson fills it with its generic forms such as maps, lists,
         * strings, doubles or booleans, and callers must check the runtime type before casting.
         */
        private Object param;
        private String type;

        public final String getName() {
            return this.name;
        }

        public final Object getParam() {
            return this.param;
        }

        public final String getType() {
            return this.type;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setParam(Object param) {
            this.param = param;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }

    /**
     * contentType starts at 1, while plateHeight and jsEnableFocus start at 0; plateType and sort
     * are boxed and stay null when absent from the JSON.
     */
    public static final class PersonalPlateData {
        /**
         * 内容类型
         */
        @SerializedName("contentType")
        private int contentType = 1;

        /**
         * The JSON key isEnableFocus fills jsEnableFocus, so the field can be renamed but the key
         * cannot; a missing key leaves it at 0.
         */
        @SerializedName("isEnableFocus")
        private int jsEnableFocus;

        /**
         * 显示标题
         */
        private String showPlateName;

        /**
         * 名称
         */
        private String plateName;
        /**
         * 类型
         */
        private Integer plateType;
        /**
         * 高度
         */
        private int plateHeight;
        /**
         * 排序
         */
        private Integer sort;
        /**
         * 数据
         */
        private PersonalPushModel data;

        /**
         * Despite its name it holds one paramData, so the paramMap JSON value must be an object
         * with name, type and param.
         */
        private paramData paramMap;

        public final int getContentType() {
            return this.contentType;
        }

        public final PersonalPushModel getData() {
            return this.data;
        }

        public final int getJsEnableFocus() {
            return this.jsEnableFocus;
        }

        public final paramData getParamMap() {
            return this.paramMap;
        }

        public final int getPlateHeight() {
            return this.plateHeight;
        }

        public final String getPlateName() {
            return this.plateName;
        }

        public final Integer getPlateType() {
            return this.plateType;
        }

        public final String getShowPlateName() {
            return this.showPlateName;
        }

        public final Integer getSort() {
            return this.sort;
        }

        public final void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public final void setData(PersonalPushModel data) {
            this.data = data;
        }

        public final void setJsEnableFocus(int jsEnableFocus) {
            this.jsEnableFocus = jsEnableFocus;
        }

        public final void setParamMap(paramData paramMap) {
            this.paramMap = paramMap;
        }

        public final void setPlateHeight(int plateHeight) {
            this.plateHeight = plateHeight;
        }

        public final void setPlateName(String plateName) {
            this.plateName = plateName;
        }

        public final void setPlateType(Integer plateType) {
            this.plateType = plateType;
        }

        public final void setShowPlateName(String showPlateName) {
            this.showPlateName = showPlateName;
        }

        public final void setSort(Integer sort) {
            this.sort = sort;
        }

    }

}
