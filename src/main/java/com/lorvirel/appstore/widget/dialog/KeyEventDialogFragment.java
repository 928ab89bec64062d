/*
 * Full-screen dialog fragment that sends key presses to an overridable onDialogKey hook and
 * reports dismissal through an optional Kotlin callback. initData, which runs from onViewCreated,
 * installs a key listener on the dialog. That listener passes only ACTION_DOWN events on to
 * onDialogKey. The fragment dismisses itself on every onPause, and onDismiss calls the listener
 * after the base handling.
 */
package com.lorvirel.appstore.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lanbefen.appstore.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class KeyEventDialogFragment extends BaseBindingDialogFragment {

    private Function0<Unit> dismissListener;
    private String title;

    private final boolean isKeyUp(int keyCode, KeyEvent keyEvent) {
        // keyCode is ignored; any action other than ACTION_DOWN, for example ACTION_UP, counts as
        // key-up.
        return keyEvent.getAction() != KeyEvent.ACTION_DOWN;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public void initData() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> dispatchDialogKey(this, dialogInterface, keyCode, keyEvent));
        }
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDismissListener(Function0<Unit> dismissListener) {
        this.dismissListener = dismissListener;
    }

    private static final boolean dispatchDialogKey(KeyEventDialogFragment fragment, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Non-down events return false, so the dialog handles them normally; the default
        // onDialogKey also returns false, so a press is consumed only when a subclass says so.
        return !fragment.isKeyUp(keyCode, keyEvent) ? fragment.onDialogKey(dialogInterface, keyCode, keyEvent) : false;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Function0<Unit> listener = this.dismissListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    public boolean onDialogKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public int getDialogTheme() {
        return R.style.FullScreenDialog;
    }
}
