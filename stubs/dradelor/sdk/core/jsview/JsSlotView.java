// Stand-in for the ES runtime's slot view (dradelor.sdk.core.jsview): with no JS engine here it is an
// empty container, and its list-item events reach no script.
package dradelor.sdk.core.jsview;

import android.content.Context;
import android.widget.FrameLayout;

import com.jalrevio.runtime.api.ability.slotview.RecyclerViewEventHandler;

public class JsSlotView extends FrameLayout {

    private boolean needFocus;

    private final RecyclerViewEventHandler recyclerViewEventHandler = new RecyclerViewEventHandler() {
        @Override
        public void onBindViewHolder(int pos, Object data) {
        }

        @Override
        public void onViewAttachedToWindow(int pos, Object data) {
        }

        @Override
        public void onViewDetachedFromWindow(int pos, Object data) {
        }

        @Override
        public void onViewRecycled(int pos, Object data) {
        }
    };

    public JsSlotView(Context context) {
        super(context);
    }

    public boolean isNeedFocus() {
        return needFocus;
    }

    public void setNeedFocus(boolean needFocus) {
        this.needFocus = needFocus;
        setFocusable(needFocus);
    }

    public RecyclerViewEventHandler getRecyclerViewEventHandler() {
        return recyclerViewEventHandler;
    }

    /** Tells the slot's script that the host item gained or lost focus; no script runs here. */
    public void setSlotFocused(boolean focused) {
    }
}
