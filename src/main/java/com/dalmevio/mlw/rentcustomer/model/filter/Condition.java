/*
 * Holds one filter group from the configuration: its option list, a query name that becomes the
 * key of every option when read, and two integer flags. Reading the options also prunes
 * custom-range entries. Each call rewrites option keys and removes entries, so it changes the
 * stored list rather than only returning it.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Condition implements Serializable {
    private ArrayList<SelectionEntity> selections = new ArrayList<>();
    private String query;

    private int support_custom;
    private int support_multi;

    public String getQuery() {
        return query;
    }

    /**
     * Stamps every option's key with the current query, then removes any option whose title
     * contains "自定义" from the stored list. A later setQuery changes the keys on the next call, and
     * removed options stay gone until setSelections is called again. An option with a null title
     * makes the contains call throw.
     */
    public ArrayList<SelectionEntity> getSelections() {
        Iterator<SelectionEntity> iterator = selections.iterator();
        while (iterator.hasNext()) {
            SelectionEntity selectionEntity = iterator.next();
            selectionEntity.setKey(query);
            if (selectionEntity.getTitle().contains("自定义")) {
                selectionEntity.setKey("自定义");
                iterator.remove();
            }
        }
        return selections;
    }

    public int getSupport_custom() {
        return support_custom;
    }

    public int getSupport_multi() {
        return support_multi;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Copies the elements into the list this object owns, so removals made by getSelections never
     * reach the caller's list. The argument must not be null.
     */
    public void setSelections(ArrayList<SelectionEntity> selections) {
        this.selections.clear();
        this.selections.addAll(selections);
    }

    public void setSupport_custom(int support_custom) {
        this.support_custom = support_custom;
    }

    public void setSupport_multi(int support_multi) {
        this.support_multi = support_multi;

    }
}
