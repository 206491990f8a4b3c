/*
 * Records what the user has currently picked in each filter slot: a middle and a right location, a
 * sort order, a price, the extra selections, the rent-type selections, and a position with its
 * title. The fields are public and also have plain accessors. reset clears every slot. toString
 * prints only the slots that hold something, for debug output.
 */
package com.dalmevio.mlw.rentcustomer.model.filter;

import android.text.TextUtils;

public class FilterUrl {
    /**
     * Either location slot can hold any IFilterEntitySelections, such as a district wrapper, a
     * subway line, a station or a single option.
     */
    public IFilterEntitySelections middleLocationEntity;//中间过滤项
    public IFilterEntitySelections rightLocationEntity;//右边过滤项
    public SortEntity sortEntity;//排序
    public SelectionEntity priceEntity;//价格
    /**
     * Arrays of options; null and empty both count as no choice.
     */
    public SelectionEntity[] moreSelections;//更多筛选条件
    public SelectionEntity[] rentTypeSelections;
    /**
     * Set to -1 by reset, which marks that no position is chosen.
     */
    public int position;
    public String positionTitle;

    public IFilterEntitySelections getMiddleLocationEntity() {
        return middleLocationEntity;
    }

    public SelectionEntity[] getMoreSelections() {
        return moreSelections;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    public SelectionEntity getPriceEntity() {
        return priceEntity;
    }

    public SelectionEntity[] getRentTypeSelections() {
        return rentTypeSelections;
    }

    public IFilterEntitySelections getRightLocationEntity() {
        return rightLocationEntity;
    }

    public SortEntity getSortEntity() {
        return sortEntity;
    }

    /**
     * Returns the object to its empty state. position is set to -1, not 0, so it cannot be taken
     * for the first item.
     */
    public void reset() {
        middleLocationEntity = null;
        rightLocationEntity = null;
        priceEntity = null;
        sortEntity = null;
        moreSelections = null;
        position = -1;
        positionTitle = null;
        rentTypeSelections = null;
    }

    public void setMiddleLocationEntity(IFilterEntitySelections middleLocationEntity) {
        this.middleLocationEntity = middleLocationEntity;
    }

    public void setMoreSelections(SelectionEntity[] moreSelections) {
        this.moreSelections = moreSelections;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public void setPriceEntity(SelectionEntity priceEntity) {
        this.priceEntity = priceEntity;
    }

    public void setRentTypeSelections(SelectionEntity[] rentTypeSelections) {
        this.rentTypeSelections = rentTypeSelections;
    }

    public void setRightLocationEntity(IFilterEntitySelections rightLocationEntity) {
        this.rightLocationEntity = rightLocationEntity;
    }

    public void setSortEntity(SortEntity sortEntity) {
        this.sortEntity = sortEntity;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Location, sort and price slots are printed only when they are set and have a non-empty
        // title, so an entity with a blank title is left out.
        if (middleLocationEntity != null && !TextUtils.isEmpty(middleLocationEntity.getFilterTitle())) {
            stringBuilder.append("middleLocationEntity=").append(middleLocationEntity).append("\n");
        }
        if (rightLocationEntity != null && !TextUtils.isEmpty(rightLocationEntity.getFilterTitle())) {
            stringBuilder.append("rightLocationEntitiy=").append(rightLocationEntity).append("\n");
        }
        if (sortEntity != null && !TextUtils.isEmpty(sortEntity.getTitle())) {
            stringBuilder.append("sortEntity=").append(sortEntity).append("\n");
        }
        if (priceEntity != null && !TextUtils.isEmpty(priceEntity.getTitle())) {
            stringBuilder.append("priceEntity=").append(priceEntity).append("\n");
        }

        // Each option is followed by a comma, including the last, and the line ends with a
        // newline.
        if (moreSelections != null && moreSelections.length > 0) {
            stringBuilder.append("moreFilter=");
            for (SelectionEntity moreSelection : moreSelections) {
                stringBuilder.append(moreSelection).append(",");
            }
            stringBuilder.append("\n");
        }
        // Rent-type selections are printed under the same "moreFilter=" label as the extra
        // selections, so two lines may carry that label.
        if (rentTypeSelections != null && rentTypeSelections.length > 0) {
            stringBuilder.append("moreFilter=");
            for (SelectionEntity moreSelection : rentTypeSelections) {
                stringBuilder.append(moreSelection).append(",");
            }
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

}
