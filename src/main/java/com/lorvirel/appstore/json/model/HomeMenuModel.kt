/*
 * Describes one home menu entry, mapping its JSON keys through Gson's SerializedName, with
 * defaults that mark a menu built locally rather than sent by the server. Equality and hashing use
 * only menuCode, so two entries with the same code count as one in sets and maps even when every
 * other field differs.
 */
package com.lorvirel.appstore.json.model

import com.google.gson.annotations.SerializedName

data class HomeMenuModel(
    @SerializedName("action")
    var action: String? = null,
    /**
     * 该菜单的在服务器中的ID。本地生成的菜单ID为-1
     */
    @SerializedName("id")
    var id: Int = -1,
    /**
     * 菜单编码，服务器动态配置菜单时会使用，用于菜单的对应的Action和Icon
     */
    @SerializedName("menuCode")
    var menuCode: String = "0",
    /**
     * 菜单名字
     */
    @SerializedName("menuName")
    var menuName: String = "",
    /**
     * 菜单在页面中显示的顺序
     */
    @SerializedName("sort")
    var sort: Int = 0,
    /**
     * 菜单启用情况
     */
    @SerializedName("status")
    var status: Int? = null,
    /**
     * 菜单属性，是增加类型等，1是主页自带应用，2是用户增加的，3是插件, 4是智能社区应用
     */
    var menuType: Int = 1,
    /**
     * 菜单的常态图标
     */
    @SerializedName("pic")
    var menuPic: String? = null,
    /**
     * 菜单的选中图标
     */
    var focusPic: String? = null,

    /**
     * 每一个菜单图标图片
     */
    @SerializedName("currentPic")
    var unFocusPic: String? = null,

    /**
     * 菜单完全展开之后的背景图片
     */
    @SerializedName("bgPic")
    var pagerBgPic: String? = null,

    /**
     * 本地的菜单图片Res，这个优先级高于网络获取的
     */
    var localResId: Int = -1,

    var communityId: Int? = null,

    /**
     * 插件编码
     */
    var pluginCode: String? = null,

    /**
     * 插件本地路径
     */
    var pluginPath: String? = null
) {
    /**
     * Declared in the class body rather than the constructor, so the generated copy, toString and
     * componentN functions leave it out.
     */
    var focusStatus: Int = 0

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other is HomeMenuModel) {
            other.menuCode == this.menuCode
        } else {
            // For any other type this falls back to identity equality from Any, which gives false
            // because other cannot be this object.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Only menuCode is hashed, matching equals.
        return menuCode.hashCode()
    }
}
