package com.lorvirel.appstore.widget.listener;

import android.view.View;

/**
 * Forwards a click to the callback together with the position it was created for.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. If items shift afterwards, a listener that is reused still reports
     * its original position.
     */
    final int position;

    final ItemClickCallback listener;

    public ClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public static interface ItemClickCallback{
        void onItemClick(int position, View view);
    }
}
