/*
 * One key/value option with a display title, two separate selection flags, a custom marker and an
 * icon id. It is the leaf item that every IFilterEntitySelections converts into, and
 * FilterConditionEntity stores its key and value as a request parameter. Equality uses key, title
 * and value; the hash uses only key and value. The flags and icon play no part in either.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.io.Serializable;
import java.util.List;

/**
 * 更多筛选条件的选项
 */
public class SelectionEntity implements Serializable, IFilterEntitySelections {
    private String title;
    private String key;
    private String value;
    /**
     * isSelect and isChecked are separate flags: isSelect/isSelected/setSelected use the first,
     * isChecked/setChecked the second.
     */
    private boolean isSelect;
    private boolean isChecked;//用户是否选中

    private boolean isCustom; // 是否为自定义

    private int icon;

    public SelectionEntity() {
    }

    public SelectionEntity(String title, String key, String value) {
        this.title = title;
        this.key = key;
        this.value = value;
    }

    /**
     * The icon is an int id; the three-argument form leaves it at 0.
     */
    public SelectionEntity(String title, String key, String value, int icon) {
        this(title, key, value);
        this.icon = icon;
    }

    public String getFilterTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isCustom() {
        return isCustom;
    }

    /**
     * Interface form of isCustom, reading the same field.
     */
    public boolean isCustomEntity() {
        return isCustom;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isSelected() {
        return isSelect;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelected(boolean selected) {
        isSelect = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public List<IFilterEntitySelections> getChildList() {
        return null;
    }

    @Override
    public int getID() {
        return 0;
    }

    /**
     * An option is already a leaf, so it wraps itself in a one-element array.
     */
    @Override
    public SelectionEntity[] warpEntity() {
        return new SelectionEntity[]{this};
    }

    /**
     * Adds the key and value hashes, or returns 0 when either is null. Options equal under equals
     * always share a hash, because key and value match; options differing only in title collide.
     */
    @Override
    public int hashCode() {
        if (key != null && value != null)
            return key.hashCode() + value.hashCode();
        return 0;
    }

    /**
     * Compares key, title and value, not the flags, so an option toggled on or off still matches
     * itself in a Set. A null key, title or value on this object throws instead of returning
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;


        SelectionEntity selectionEntity = (SelectionEntity) obj;
        if (!key.equals(selectionEntity.key))
            return false;
        if (!title.equals(selectionEntity.title))
            return false;
        if (!value.equals(selectionEntity.value))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "SelectionEntity{" +
                "title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", isSelect=" + isSelect +
                ", isChecked=" + isChecked +
                ", isCustom=" + isCustom +
                ", icon=" + icon +
                '}';
    }
}
