/*
 * Holds the loading screens' color resource ids as int constants. Each is copied once from the
 * host app's generated R.color class when this class is first initialized. LoadingView and the
 * sample views read their colors through these fields.
 */
package com.jalrevio.loading;

public final class ColorRes {

    /**
     * These are blank finals, so each must be assigned exactly once in the static block below or
     * the class will not compile.
     */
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
        transparent = com.lanbefen.appstore.R.color.transparent;
        progress_bg = com.lanbefen.appstore.R.color.progress_bg;
        loading_dialog_tip = com.lanbefen.appstore.R.color.loading_dialog_tip;
        loading_btn_focused = com.lanbefen.appstore.R.color.loading_btn_focused;
        loading_btn_unfocused = com.lanbefen.appstore.R.color.loading_btn_unfocused;
        progress_hint = com.lanbefen.appstore.R.color.progress_hint;
        progress_tip = com.lanbefen.appstore.R.color.progress_tip;
        progress_gradient_end = com.lanbefen.appstore.R.color.progress_gradient_end;
        progress_gradient_start = com.lanbefen.appstore.R.color.progress_gradient_start;
    }
}
