package com.lorvirel.appstore.binding.model;

/**
 * First row of the search-key list; collapsed while the search panel is slid away.
 */
public class SearchHeadItem {
    private boolean collapsed;

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
