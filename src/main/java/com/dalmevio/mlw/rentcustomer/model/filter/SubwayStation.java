/*
 * A single subway station, a leaf in the filter tree with an int id and a name. It has no
 * children, a fixed icon of 0 and is never custom. Selecting it gives one "station_id" option.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.util.List;

/** SubWay 地铁
 */
public class SubwayStation implements IFilterEntitySelections {
    private int id;
    private String name;

    public SubwayStation(int id, String name) {
        this.id = id;
        this.name = name;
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

    @Override
    public String toString() {
        return "SubwayStation{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        return null;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public SelectionEntity[] warpEntity() {
        // Uses the station name as the title and the id as text, for example id 12 gives
        // station_id=12.
        return new SelectionEntity[] {new SelectionEntity(name, "station_id", String.valueOf(id))};
    }
}
