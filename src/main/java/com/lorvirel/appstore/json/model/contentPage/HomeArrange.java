package com.lorvirel.appstore.json.model.contentPage;

import java.util.List;

/**
 * The arrangement of a page: its type (e.g. "CLOUDAPP") and plates in display order.
 */
public final class HomeArrange {
    private String type;
    private List<Plate> plates;

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final List<Plate> getPlates() {
        return plates;
    }

    public final void setPlates(List<Plate> plates) {
        this.plates = plates;
    }
}
