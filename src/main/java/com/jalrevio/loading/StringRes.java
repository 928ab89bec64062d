/*
 * Holds the string resource ids used by the loading screens as int constants, copied from the host
 * app's generated R.string class in a static initializer.
 */
package com.jalrevio.loading;

public final class StringRes {


    public final static int
            progress_dialog_tip,
            progress_lack_space_tip,
            progress_load_failure_tip,
            progress_network_failure_tip,
            progress_restart,
            progress_restart_tip,
            progress_retry,
            progress_schedule,
            progress_start_loading_start_timeout,
            progress_update_tip,
            progress_upgrade;

    static {
        // Tip text shown above the continue and quit buttons of the exit dialog.
        progress_dialog_tip = com.lanbefen.appstore.R.string.progress_dialog_tip;

        progress_lack_space_tip = com.lanbefen.appstore.R.string.progress_lack_space_tip;


        progress_load_failure_tip = com.lanbefen.appstore.R.string.progress_load_failure_tip;


        progress_network_failure_tip = com.lanbefen.appstore.R.string.progress_network_failure_tip;


        progress_restart = com.lanbefen.appstore.R.string.progress_restart;


        progress_restart_tip = com.lanbefen.appstore.R.string.progress_restart_tip;


        // Initial text of the failure view's confirm button, shown until setButtonText replaces
        // it.
        progress_retry = com.lanbefen.appstore.R.string.progress_retry;

        // CustomLoadingView uses this as a String.format pattern with one argument, the whole
        // percent as text, such as "42%".
        progress_schedule = com.lanbefen.appstore.R.string.progress_schedule;

        progress_start_loading_start_timeout = com.lanbefen.appstore.R.string.progress_start_loading_start_timeout;


        progress_update_tip = com.lanbefen.appstore.R.string.progress_update_tip;


        progress_upgrade = com.lanbefen.appstore.R.string.progress_upgrade;

    }
}
