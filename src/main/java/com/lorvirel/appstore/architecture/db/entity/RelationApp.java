package com.lorvirel.appstore.architecture.db.entity;

/**
 * Row of the relation table: an app that belongs with a parent app (relationParent), keyed by an
 * autoincrement id so a package version may appear more than once.
 */
public final class RelationApp extends AppModel {

    private int id;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
