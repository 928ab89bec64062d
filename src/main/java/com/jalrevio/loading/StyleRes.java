package com.jalrevio.loading;

/**
 * 样式资源 id
 */
public final class StyleRes {

    /**
     * Plugin_Theme_Dialog_Loading is the theme for the activity's custom dialog.
     */
    public final static int
            DradeLorTransparent,
            Plugin_Theme_Dialog_Loading;

    static {
        DradeLorTransparent = 2131820715;


        Plugin_Theme_Dialog_Loading = 2131820733;

    }

}
