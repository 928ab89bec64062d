/*
 * Describes one item's place in a grid and the content behind it. The row, col, sizeX and sizeY
 * fields answer the MetroItem start and span queries. config holds the item's PlateDetailConfig,
 * and banner holds a list of configs read from the JSON key carouselConfig.
 */
package com.lorvirel.appstore.json.model.contentPage;

import androidx.leanback.widget.MetroItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlateDetail implements MetroItem {

    @SerializedName(value = "carouselConfig")
    private List<? extends PlateDetailConfig> banner;
    /**
     * Stays -1 unless the JSON key bannerPosition or setBannerPosition supplies another value.
     */
    private int bannerPosition = -1;
    /**
     * col, row, sizeX and sizeY all start at 1, so an item with no layout keys starts at column 1,
     * row 1 and spans one column and one row.
     */
    private int col = 1;
    private PlateDetailConfig config;
    private int row = 1;
    private int sizeX = 1;
    private int sizeY = 1;

    /**
     * The unchecked cast returns the stored list object itself, not a copy, so a list of
     * PlateVideoConfig passed to setBanner comes back typed as PlateDetailConfig.
     */
    public final List<PlateDetailConfig> getBanner() {
        return (List<PlateDetailConfig>) this.banner;
    }

    public final int getBannerPosition() {
        return this.bannerPosition;
    }

    public final int getCol() {
        return this.col;
    }

    @Override
    public int getColumnSpan() {
        return this.sizeX;
    }

    @Override
    public int getColumnStart() {
        return this.col;
    }

    public final PlateDetailConfig getConfig() {
        return this.config;
    }

    public final int getRow() {
        return this.row;
    }

    @Override
    public int getRowSpan() {
        return this.sizeY;
    }

    @Override
    public int getRowStart() {
        return this.row;
    }

    public final int getSizeX() {
        return this.sizeX;
    }

    public final int getSizeY() {
        return this.sizeY;
    }

    public final void setBanner(List<? extends PlateDetailConfig> banner) {
        this.banner = banner;
    }

    public final void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public final void setCol(int col) {
        this.col = col;
    }

    public final void setConfig(PlateDetailConfig config) {
        this.config = config;
    }

    public final void setRow(int row) {
        this.row = row;
    }

    public final void setSizeX(int sizeX) {
        this.sizeX = sizeX;
    }

    public final void setSizeY(int sizeY) {
        this.sizeY = sizeY;
    }
}
