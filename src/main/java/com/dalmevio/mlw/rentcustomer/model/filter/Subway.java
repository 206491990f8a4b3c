/*
 * A subway line node with an int id, a name and its stations. It acts as a group in the filter
 * tree whose children are its SubwayStation items. As a single choice it turns into one "line_id"
 * option. The icon is fixed at 0 and setIcon does nothing.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.util.ArrayList;
import java.util.List;

/** SubWay 地铁
 */
public class Subway implements IFilterEntitySelections{
    private int     id;
    private String  name;
    private List<SubwayStation> stations;

    private boolean isChecked;
    private boolean isSelected;

    public Subway(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Builds a new list each call so the stations can be returned as the interface type. Changing
     * that list does not affect the stored stations. Returns null, not an empty list, when
     * stations were never set.
     */
    @Override
    public List<IFilterEntitySelections> getChildList() {
        if (getStations() != null) {
            List<IFilterEntitySelections> children = new ArrayList<>();
            for (SubwayStation subwayStation:getStations()) {
                children.add(subwayStation);
            }
            return children;
        } else {
            return null;
        }
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public String getFilterTitle() {
        return name;
    }

    @Override
    public int getID() {
        return id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubwayStation> getStations() {
        return stations;
    }

    @Override
    public boolean isCustomEntity() {
        return false;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setIcon(int icon) {

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStations(List<SubwayStation> stations) {
        this.stations = stations;
    }

    @Override
    public String toString() {
        return "Subway{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", stations=" + stations +
                '}';
    }

    @Override
    public SelectionEntity[] warpEntity() {
        return new SelectionEntity[] {new SelectionEntity(name, "line_id", String.valueOf(id))};
    }
}
