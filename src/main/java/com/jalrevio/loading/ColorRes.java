package com.jalrevio.loading;

/**
 * Color resource ids passed to getColor. Each must exist in the app's resources, or lookup throws
 * Resources.NotFoundException.
 */
public final class ColorRes {

    public final static int
            loading_btn_unfocused,
            loading_btn_focused,
            loading_dialog_tip,
            progress_bg,
            progress_hint,
            progress_tip,
            progress_gradient_end,
            progress_gradient_start,
            transparent
            ;

    static {
        transparent = 2131099957;
        progress_bg = 2131099902;
        loading_dialog_tip = 2131099863;
        loading_btn_focused = 2131099861;
        loading_btn_unfocused = 2131099862;
        progress_hint = 2131099907;
        progress_tip = 2131099908;
        progress_gradient_end = 2131099905;
        progress_gradient_start = 2131099906;
    }
}
