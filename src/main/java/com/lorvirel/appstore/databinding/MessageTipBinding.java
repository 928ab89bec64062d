/*
 * Binds a message-tip layout: a ConstraintLayout root and one TextView, both passed up to
 * TextCardBinding, with a MessageInfo item that supplies the text. setItem stores the item, marks
 * bit 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes
 * and clears the flags under the lock. When either bit is set, it writes the combined title and
 * content to the label.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbefen.appstore.R;
import com.lorvirel.appstore.architecture.db.entity.MessageInfo;

public class MessageTipBinding extends TextCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    // dirty flags
    private long dirtyFlags = -1;

    // variables
    @Nullable
    private MessageInfo mItem;


    static {
        viewIds.put(R.id.tv_message, 1);
    }

    public MessageTipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    /**
     * The root in slot 0 is itself the layout handed to the parent, so no separate root field is
     * kept.
     */
    private MessageTipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );

        // views
        this.layout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        MessageInfo item = mItem;
        CharSequence text = null;
        // Worked cases: title "Sale" with content "Today" gives "Sale\nToday". A null title with
        // content "Today" gives "Today" with no leading newline, because the builder is still
        // empty. Both null leave an empty builder.
        if ((flags & 0x3L) != 0 && item != null) {
            // The title over the content, each only when present.
            StringBuilder sb = new StringBuilder();
            if (item.getTitle() != null) sb.append(item.getTitle());
            if (item.getContent() != null) sb.append(sb.length() > 0 ? "\n" : "").append(item.getContent());
            text = sb;
        }
        // When the item is null, text stays null and the label is still updated with it.
        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    /**
     * Also reached through setVariable with id 5. It notifies observers of that same id before
     * scheduling the rebind.
     */
    public void setItem(@Nullable MessageInfo item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is distinct from setItem's 0x1, but executeBindings tests both through the
            // 0x3 mask, so either one rewrites the label.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((MessageInfo) variable);
        } else {
            // Unlike the variable-less bindings here, an unknown id returns false.
            variableSet = false;
        }
        return variableSet;
    }

}
