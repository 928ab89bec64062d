/*
 * Horizontal grid for a ranking row that handles D-pad keys the base grid leaves unconsumed.
 * dispatchKeyEvent gives the base class the first chance, then calls executeKeyEvent. For left,
 * right and up, executeKeyEvent uses arrowScroll to test whether focus can move inside this grid.
 * When it cannot, left and right are swallowed and up sends focus to the tab view if one was set.
 * arrowScroll also shakes the focused child when a downward move finds no target.
 */
package com.lorvirel.appstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.HorizontalGridView;

import com.lorvirel.widget.R;

/**
 *  排行版块的视图
 */
public class RankHorizontalGridView extends HorizontalGridView {
    private View tabView;
    private Group group;

    private Boolean scrollable = true;
    private int focusLevel = 0;
    private boolean pendingScroll = false;
    private Animation shakeAnimation;

    private boolean blocked = false;
    private boolean keyHandled = false;

    public RankHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankHorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns true when focus cannot move in the given direction and false when FocusFinder finds
     * another target. It never moves focus itself.
     */
    public boolean arrowScroll(int direction) {
        boolean handled = true;
        View currentFocused = findFocus();

        // Focus held by the grid itself, or by a view outside it, is treated as no current focus,
        // so FocusFinder searches without a reference view.
        if (currentFocused == this) currentFocused = null;
        else if (currentFocused != null) {
            boolean isChild = false;
            ViewParent parent = currentFocused.getParent();
            while (parent instanceof ViewGroup) {
                if (parent == this) {
                    isChild = true;
                    break;
                }

                parent = parent.getParent();
            }

            if (!isChild) {
                // 焦点不在本视图内：拼接其层级描述（结果未被使用）
                StringBuilder builder = new StringBuilder();
                builder.append(currentFocused.getClass().getSimpleName());
                for (ViewParent ancestor = currentFocused.getParent(); ancestor instanceof ViewGroup;
                     ancestor = ancestor.getParent()) {
                    builder.append(" => ");
                    builder.append(ancestor.getClass().getSimpleName());
                }

                currentFocused = null;
            }
        }

        View nextFocused = FocusFinder.getInstance().findNextFocus(this, currentFocused, direction);
        if (nextFocused == null || nextFocused == currentFocused) {
            // The shake plays only for a downward attempt with a real focused child while the grid
            // is not scrolling. The animation is loaded once and reused, and clearAnimation
            // restarts it on repeated presses.
            if (direction == View.FOCUS_DOWN && currentFocused != null && getScrollState() == SCROLL_STATE_IDLE) {
                if (shakeAnimation == null) {
                    shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake_y);
                }
                currentFocused.clearAnimation();
                currentFocused.startAnimation(shakeAnimation);

            }
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Short-circuit: executeKeyEvent runs only when the base class did not consume the event.
        return super.dispatchKeyEvent(event) || executeKeyEvent(event);
    }


    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        boolean handled = false;
        // Only key-down events are considered; key-up events and other keys return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    direction = View.FOCUS_LEFT;
                    handled = arrowScroll(direction);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    direction = View.FOCUS_RIGHT;
                    handled = arrowScroll(direction);
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    direction = View.FOCUS_UP;
                    // Up is consumed only when no target exists inside the grid and a tab view is
                    // set. Otherwise it returns false and the event continues to the parents.
                    if (arrowScroll(direction)) {
                        View tabView = this.tabView;
                        if (tabView != null) {
                            tabView.requestFocus();
                            handled = true;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return handled;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setTabView(View tabView) {
        this.tabView = tabView;
    }
}
