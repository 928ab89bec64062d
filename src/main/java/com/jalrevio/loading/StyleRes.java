/*
 * Holds style resource ids copied from the host app's R.style; the dialog theme styles the exit
 * dialog that LoadingViewActivity shows.
 */
package com.jalrevio.loading;

/**
 * 样式资源 id
 */
public final class StyleRes {

    public final static int
            DradeLorTransparent,
            Plugin_Theme_Dialog_Loading;

    static {
        DradeLorTransparent = com.lanbefen.appstore.R.style.DradeLorTransparent;


        Plugin_Theme_Dialog_Loading = com.lanbefen.appstore.R.style.Plugin_Theme_Dialog_Loading;

    }

}
