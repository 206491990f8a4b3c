/*
 * Describes one section in a "more filters" panel: a title, a type string, its options, and
 * whether several options may be chosen at once. The two-argument constructor makes a
 * single-choice section. The options list is kept by reference and can be null.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class MoreFilterSectionEntity implements Serializable {
    private String title;
    private String type;
    private boolean supportMultipleSelect;// 是否支持多选
    private List<SelectionEntity> selections;
    /**
     * Has no getter or setter here, so it stays null unless set elsewhere in the class.
     */
    private Set<SelectionEntity> selectedEntitySet;// 已选中的

    public MoreFilterSectionEntity() {
    }

    public List<SelectionEntity> getSelections() {
        return selections;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSupportMultipleSelect() {
        return supportMultipleSelect;
    }

    public void setSelections(List<SelectionEntity> list) {
        selections = list;
    }

    public void setSupportMultipleSelect(boolean supportMultipleSelect) {
        this.supportMultipleSelect = supportMultipleSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param title    标题
     * @param list     选项
     * @param supportMultipleSelect 多选或单选
     */
    public MoreFilterSectionEntity(String title, List<SelectionEntity> list, boolean supportMultipleSelect) {
        this.title = title;
        this.selections = list;
        this.supportMultipleSelect = supportMultipleSelect;
    }

    /**
     * Same as the three-argument form with supportMultipleSelect false, so the section allows one
     * choice.
     */
    public MoreFilterSectionEntity(String title, List<SelectionEntity> list) {
        this.title = title;
        this.selections = list;
        this.supportMultipleSelect = false;
    }

}
