/*
 * Holds drawable resource ids for the loading screens as int constants, copied from the host app's
 * generated R.drawable class in a static initializer. The views in this package use these
 * constants instead of naming the host R class.
 */
package com.jalrevio.loading;

public final class DrawableRes2 {

    public final static int
            loadview_failure,
            loadview_lackspace,
            loadview_net,
            loadview_restart,
            loadview_upgrade,
            loading_dialog_bg,
            loading_ld_color_finish_dialog_btn,
            loading_selector_finish_dialog_btn,
            loading_shape_finish_dialog_cancel_bg,
            loading_shape_finish_dialog_confirm_bg,
            loading_view_bg;

    static {
        loadview_failure = com.lanbefen.appstore.R.drawable.loadview_failure;
        loadview_lackspace = com.lanbefen.appstore.R.drawable.loadview_lackspace;
        loadview_net = com.lanbefen.appstore.R.drawable.loadview_net;
        loadview_restart = com.lanbefen.appstore.R.drawable.loadview_restart;
        loadview_upgrade = com.lanbefen.appstore.R.drawable.loadview_upgrade;
        loading_dialog_bg = com.lanbefen.appstore.R.drawable.loading_dialog_bg;
        // This id sits with the drawables, but the failure view and the exit dialog buttons read
        // it with getColorStateList. The resource it names must therefore resolve as a color state
        // list.
        loading_ld_color_finish_dialog_btn = com.lanbefen.appstore.R.drawable.loading_ld_color_finish_dialog_btn;
        loading_selector_finish_dialog_btn = com.lanbefen.appstore.R.drawable.loading_selector_finish_dialog_btn;

        loading_shape_finish_dialog_cancel_bg = com.lanbefen.appstore.R.drawable.loading_shape_finish_dialog_cancel_bg;


        loading_shape_finish_dialog_confirm_bg = com.lanbefen.appstore.R.drawable.loading_shape_finish_dialog_confirm_bg;

        loading_view_bg = com.lanbefen.appstore.R.drawable.loading_view_bg;
    }
}
