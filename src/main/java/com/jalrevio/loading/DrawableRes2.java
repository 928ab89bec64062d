package com.jalrevio.loading;

/**
 * Drawable resource ids. loading_ld_color_finish_dialog_btn is read with getColorStateList, so it
 * must name a color state list resource.
 */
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
        loadview_failure = 2131231401;
        loadview_lackspace = 2131231402;
        loadview_net = 2131231403;
        loadview_restart = 2131231404;
        loadview_upgrade = 2131231405;
        loading_dialog_bg = 2131231395;
        loading_ld_color_finish_dialog_btn = 2131231396;
        loading_selector_finish_dialog_btn = 2131231397;

        loading_shape_finish_dialog_cancel_bg = 2131231398;


        loading_shape_finish_dialog_confirm_bg = 2131231399;

        loading_view_bg = 2131231400;
    }
}
