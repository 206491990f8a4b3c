package com.dalmevio.mlw.rentcustomer.ui.view.filter;

/**
 * Contract for a drop-down filter panel, implemented by MoreFilterDropView, with one rollback
 * method.
 */
public interface IDropView {
    /**
     * 恢复为已确认的选择状态
     */
    void confirmSelections();
}
