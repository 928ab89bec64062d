/*
 * Shows a focusable popup with one delete row, inflated from a layout, and passes a click on that
 * row to a CloudMenuListener before closing itself. The constructor stores the context first, then
 * builds the content view, then sizes the window from dimension resources and stores the listener.
 * When the row gains focus it scales up and swaps its text color and icon, and losing focus
 * restores them. Closing the popup clears the listener, so each instance can deliver the delete
 * callback at most once.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lanbefen.appstore.R;

public final class CloudManagerPopup extends PopupWindow {
    private FrameLayout delLayout;
    private TextView delText;
    private ImageView delIcon;

    private Context context;
    private CloudMenuListener listener;

    public interface CloudMenuListener {
        void onDelete();
    }

    public CloudManagerPopup(
            Context context,
            CloudMenuListener listener
    ) {
        // Must come before setContentView, because createContentView inflates the layout from this
        // context.
        this.context = context;
        setContentView(createContentView());
        setBackgroundDrawable(new BitmapDrawable());
        setWidth((int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_233));
        setHeight((int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_80));

        this.listener = listener;
        setFocusable(true);
    }

    private View createContentView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.popup_cloud_manager_menu, null);
        delLayout = view.findViewById(R.id.layout_del);
        delText = view.findViewById(R.id.tv_del);
        delIcon = view.findViewById(R.id.iv_del);

        if (delLayout != null) {
            // A 1.05 scale over 50 ms marks the focused row; the else branch animates back to 1
            // and restores the unfocused color and icon.
            delLayout.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    v.animate().scaleX(1.05f)
                            .scaleY(1.05f)
                            .setDuration(50)
                            .start();
                    if (delText != null) {
                        delText.setTextColor(ContextWrapperKt.getResources(this).getColor(R.color.black));
                    }
                    if (delIcon != null) {
                        delIcon.setImageResource(R.drawable.ic_manager_del_focus);
                    }
                } else {
                    v.animate().scaleX(1f)
                            .scaleY(1f)
                            .setDuration(50)
                            .start();
                    if (delText != null) {
                        delText.setTextColor(ContextWrapperKt.getResources(this).getColor(com.lorvirel.widget.R.color.white_80));
                    }
                    if (delIcon != null) {
                        delIcon.setImageResource(R.drawable.ic_manager_app_del);
                    }
                }
            });
        }
        if (delLayout != null) {
            // The delete callback runs before dismiss, because dismiss clears the listener.
            delLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDelete();
                }
                dismiss();
            });
        }
        return view;
    }

    @Override
    public void dismiss() {
        // Once the listener is cleared, later clicks or a second dismiss reach no callback. Unlike
        // ManagerMenuPopup, this class sends no dismiss callback.
        if (listener != null) {
            listener = null;
        }
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A null anchor makes the call return quietly without showing anything.
        if (parent == null) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
