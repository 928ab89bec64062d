package com.jalrevio.loading;

/**
 * String resource ids passed to setText(int) and getString. progress_schedule is used as a format
 * taking one String argument, for example "45%".
 */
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
        progress_dialog_tip = 2131755523;

        progress_lack_space_tip = 2131755524;


        progress_load_failure_tip = 2131755525;


        progress_network_failure_tip = 2131755526;


        progress_restart = 2131755527;


        progress_restart_tip = 2131755528;


        progress_retry = 2131755529;

        progress_schedule = 2131755530;

        progress_start_loading_start_timeout = 2131755531;


        progress_update_tip = 2131755532;


        progress_upgrade = 2131755533;

    }
}
