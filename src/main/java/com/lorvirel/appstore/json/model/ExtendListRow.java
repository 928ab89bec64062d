package com.lorvirel.appstore.json.model;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

/**
 * Adds no state or behavior to ListRow; only the separate type tells these rows apart from other
 * ListRow kinds. Each constructor passes its arguments straight through.
 */
public final class ExtendListRow extends ListRow {

    /**
     * Construct a {@link ExtendListRow} with a header and an adapter containing its items.
     *
     * @param header  RowHeader,可为 null
     * @param adapter 数据适配
     */
    public ExtendListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }

    /**
     * Construct a {@link ExtendListRow} with an id, a {@link HeaderItem} and an adapter containing its
     * items.
     *
     * @param id      RowId
     * @param header  RowHeader, 可为 null
     * @param adapter 数据适配
     */
    public ExtendListRow(long id, HeaderItem header, ObjectAdapter adapter) {
        super(id, header, adapter);
    }

    /**
     * Construct a {@link ExtendListRow} with an {@link ObjectAdapter} that contains its items.
     *
     * @param adapter 数据适配
     */
    public ExtendListRow(ObjectAdapter adapter) {
        super(adapter);
    }
}
