/*
 * Shows a menu popup with a pin-to-top row and a delete row; when the item is already pinned, the
 * delete row is hidden and the window is shorter. The current selection is kept in focusState, and
 * callers move it through updateFocus, focusTop and focusDelete, which restyle both rows and set
 * their backgrounds. Real view focus changes also restyle each row through its own listener.
 * activateSelected does the same as clicking the highlighted row: top notifies onTop and closes
 * the popup, while delete only notifies onDelete and leaves it open. The first close reports
 * onDismiss and then drops the listener.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lanbefen.appstore.R;

public final class ManagerMenuPopup extends PopupWindow {
    private Integer initialIndex = 0;

    private FrameLayout topLayout;
    private FrameLayout delLayout;

    private TextView topText;
    private TextView delText;

    private ImageView topIcon;
    private ImageView delIcon;

    private Context context;

    /**
     * Assigned in the constructor before createContentView runs, which reads it to decide whether
     * the delete row is shown.
     */
    private Boolean isTopPinned = false;

    private ManagerMenuListener listener;
    // 0: top item selected, 1: delete item selected
    private int focusState;

    public interface ManagerMenuListener {
        void onDelete();
        void onDismiss();
        void onTop();
    }

    public ManagerMenuPopup(Context context, boolean isTopPinned, ManagerMenuListener listener) {
        this.context = context;
        // Set before setContentView so createContentView sees the real value rather than the false
        // default.
        this.isTopPinned = isTopPinned;
        setContentView(createContentView());
        // Pinned popups show only the top row, so they use the smaller dp_80 height; both cases
        // share the dp_233 width.
        if (isTopPinned) {
            setWidth((int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_233));
            setHeight((int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_80));
        } else {
            setWidth((int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_233));
            setHeight((int) ContextWrapperKt.getResources(this).getDimension(R.dimen.dp_144));
        }

        // Stored after the view is built; the click handlers read the field at click time, so they
        // see this value.
        this.listener = listener;
        // Lets the content view hold focus in touch mode.
        getContentView().setFocusableInTouchMode(true);
    }

    private View createContentView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.popup_manager_menu, null);

        topLayout = view.findViewById(R.id.layout_top);
        delLayout = view.findViewById(R.id.layout_del);

        topText = view.findViewById(R.id.tv_top);
        delText = view.findViewById(R.id.tv_del);

        topIcon = view.findViewById(R.id.iv_top);
        delIcon = view.findViewById(R.id.iv_del);

        // Boolean.TRUE.equals treats a null field as not pinned.
        if (Boolean.TRUE.equals(isTopPinned)) {
            if (delLayout != null) {
                delLayout.setVisibility(View.GONE);
            }
        } else {
            if (delLayout != null) {
                delLayout.setVisibility(View.VISIBLE);
            }
        }
        // Gives the top row the selected styling and sets focusState to 0 before the popup is
        // shown.
        focusTop();
        if (topLayout != null) {
            // These focus listeners change scale, text color and icon but not the background,
            // which only focusTop and focusDelete set.
            topLayout.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    v.animate().scaleX(1.05f)
                        .scaleY(1.05f)
                        .setDuration(50)
                        .start();
                    if (topText != null) {
                        topText.setTextColor(ContextWrapperKt.getResources(this).getColor(R.color.black));
                    }
                    if (topIcon != null) {
                        topIcon.setImageResource(R.drawable.ic_manager_top);
                    }
                } else {
                    v.animate().scaleX(1f)
                        .scaleY(1f)
                        .setDuration(50)
                        .start();
                    if (topText != null) {
                        topText.setTextColor(ContextWrapperKt.getResources(this).getColor(com.lorvirel.widget.R.color.white_80));
                    }
                    if (topIcon != null) {
                        topIcon.setImageResource(R.drawable.ic_manager_top_normal);
                    }
                }
            });
        }
        if (delLayout != null) {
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
        if (topLayout != null) {
            topLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTop();
                }
                dismiss();
            });
        }
        if (delLayout != null) {
            // Unlike the top row, delete does not dismiss, so the popup stays open until the
            // caller closes it.
            delLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDelete();
                }
            });
        }
        return view;
    }

    public final void activateSelected() {
        // Matches the row click handlers: state 0 calls onTop and then dismisses, and state 1
        // calls onDelete only. Any other value does nothing.
        switch (focusState) {
            case 0:
                if (listener != null) {
                    listener.onTop();
                }
                dismiss();
                break;
            case 1:
                if (listener != null) {
                    listener.onDelete();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // Reports onDismiss only the first time, since the listener is then cleared, so later
        // dismiss calls and clicks reach no callback. On the top path a listener receives onTop
        // first, then onDismiss.
        if (listener != null) {
            listener.onDismiss();
            listener = null;
        }
        super.dismiss();
    }

    public final void focusDelete() {
        // Set first so activateSelected acts on delete even if a view lookup below returned null.
        focusState = 1;
        if (topLayout != null) {
            topLayout.animate().scaleX(1f)
                .scaleY(1f)
                .setDuration(50)
                .start();
            if (topText != null) {
                topText.setTextColor(ContextWrapperKt.getResources(this).getColor(com.lorvirel.widget.R.color.white_80));
            }
            topLayout.setBackgroundResource(com.lorvirel.widget.R.color.transparent);
            if (topIcon != null) {
                topIcon.setImageResource(R.drawable.ic_manager_top_normal);
            }
        }
        if (delLayout != null) {
            delLayout.animate().scaleX(1.05f)
                .scaleY(1.05f)
                .setDuration(50)
                .start();
            delLayout.setBackgroundResource(R.drawable.bg_manager_item_menu);
            if (delText != null) {
                delText.setTextColor(ContextWrapperKt.getResources(this).getColor(R.color.black));
            }
            if (delIcon != null) {
                delIcon.setImageResource(R.drawable.ic_manager_del_focus);
            }
        }
    }

    /**
     * Moving up from delete returns to top, and moving down from top goes to delete only when that
     * row is visible, so a pinned popup keeps top selected. A move toward the row already selected
     * does nothing. Example: focusState 0, toTop false and a GONE delete row leave the state at 0.
     */
    public final void updateFocus(boolean toTop) {
        if (toTop) {
            if (focusState == 1) {
                focusTop();
            }
        } else {
            if (focusState == 0) {
                if (delLayout != null && delLayout.getVisibility() == View.VISIBLE) {
                    focusDelete();
                }
            }
        }
    }

    public final void focusTop() {
        // The state switches even when topLayout is null.
        focusState = 0;
        if (topLayout != null) {
            topLayout.animate().scaleX(1.05f)
                .scaleY(1.05f)
                .setDuration(50)
                .start();
            topLayout.setBackgroundResource(R.drawable.bg_manager_item_menu);
            if (topText != null) {
                topText.setTextColor(ContextWrapperKt.getResources(this).getColor(R.color.black));
            }
            if (topIcon != null) {
                topIcon.setImageResource(R.drawable.ic_manager_top);
            }
        }
        if (delLayout != null) {
            delLayout.animate().scaleX(1f)
                .scaleY(1f)
                .setDuration(50)
                .start();
            delLayout.setBackgroundResource(com.lorvirel.widget.R.color.transparent);
            if (delText != null) {
                delText.setTextColor(ContextWrapperKt.getResources(this).getColor(com.lorvirel.widget.R.color.white_80));
            }
            if (delIcon != null) {
                delIcon.setImageResource(R.drawable.ic_manager_app_del);
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A null anchor returns without showing.
        if (parent == null) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        // Requesting focus after the window is shown fires the top row's focus listener, so real
        // view focus also starts on the top row.
        if (topLayout != null) {
            topLayout.requestFocus();
        }
    }
}
