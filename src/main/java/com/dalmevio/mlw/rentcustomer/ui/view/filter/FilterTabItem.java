/*
 * Holds one filter tab's type code, title and initial selected flag, all fixed once built.
 * Equality and hash code use only the type code, so FixedTabIndicator's map, keyed by these items,
 * reaches the same tab view from any item with the same type.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

public class FilterTabItem {
    private int filterType;
    private String title;
    private boolean selected;

    public FilterTabItem(int filterType, String title) {
        this(filterType, title, false);
    }

    public FilterTabItem(int filterType, String title, boolean selected) {
        this.filterType = filterType;
        this.title = title;
        this.selected = selected;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FilterTabItem.class != o.getClass()) {
            return false;
        }

        FilterTabItem other = (FilterTabItem) o;
        // Title and selected flag are ignored here: new FilterTabItem(2, "A") equals new
        // FilterTabItem(2, "B", true).
        return filterType == other.filterType;
    }

    @Override
    public int hashCode() {
        // Returns the type code itself, matching equals so equal items land in the same hash
        // bucket.
        return filterType;
    }

    @Override
    public String toString() {
        return "FilterTabItem{" +
                "filterType=" + filterType +
                ", title='" + title + '\'' +
                '}';
    }
}
