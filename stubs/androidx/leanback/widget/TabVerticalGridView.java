// Stand-in for TabVerticalGridView of the customised leanback fork the project was built with (not
// in androidx.leanback 1.0.0, no registry serves it): a VerticalGridView under a tab row. It knows
// that tab view, can send D-pad Up from its first row to it, scrolls back to the top, tells the
// last scroll direction and its first and last visible positions.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

public class TabVerticalGridView extends VerticalGridView {
    private View tabView;
    private boolean interceptFocusUp;
    private boolean scrollUp;

    public TabVerticalGridView(Context context) {
        super(context);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getTabView() {
        return tabView;
    }

    public void setTabView(View tabView) {
        this.tabView = tabView;
    }

    /** When set, D-pad Up with nothing above it in the grid moves focus to the tab view. */
    public void setInterceptFocusUp(boolean intercept) {
        this.interceptFocusUp = intercept;
    }

    /** Whether the last scroll moved the content towards its start. */
    public boolean isScrollUp() {
        return scrollUp;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy != 0) {
            scrollUp = dy < 0;
        }
    }

    /** Selects the first item; focus goes to the tab view when there is one. */
    public void backToTop() {
        if (getAdapter() == null || getAdapter().getItemCount() == 0) {
            return;
        }
        setSelectedPosition(0);
        if (tabView != null && tabView.getVisibility() == View.VISIBLE) {
            tabView.requestFocus();
        }
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false);
    }

    private int findVisible(boolean first) {
        int found = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getChildAdapterPosition(child);
            if (position == NO_POSITION || child.getBottom() <= 0 || child.getTop() >= getHeight()) {
                continue;
            }
            if (found == NO_POSITION || (first ? position < found : position > found)) {
                found = position;
            }
        }
        return found;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (interceptFocusUp && tabView != null && tabView.getVisibility() == View.VISIBLE
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            View focused = findFocus();
            if (focused != null && findFirstVisibleItemPosition() == 0
                    && FocusFinder.getInstance().findNextFocus(this, focused, View.FOCUS_UP) == null
                    && tabView.requestFocus()) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
