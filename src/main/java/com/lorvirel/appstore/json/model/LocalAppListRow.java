package com.lorvirel.appstore.json.model;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

/**
 * Unlike the sibling row classes, only the header-and-adapter constructor is offered.
 */
public final class LocalAppListRow extends ListRow {
    /**
     * Construct a {@link LocalAppListRow} with a header and an adapter containing its items.
     *
     * @param header  RowHeader,可为 null
     * @param adapter 数据适配
     */
    public LocalAppListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header,adapter);
    }
}
