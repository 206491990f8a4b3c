/*
 * Gathers the parts of a repair request as public fields: the chosen goods item and fault, a
 * detail text, a photo list, a functional area, a title and a HouseKeeper, with no logic.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

public class RepairSubmissionEntity extends BaseEntity {
    public RepairGoodsItemEntity.FaultDescriptionEntity faultDescriptionEntity;
    public String faultDetailDescription;
    public List<String> faultPhotoList;
    public RepairGoodsItemEntity repairGoodsItemEntity;
    public HouseKeeper houseKeeper;
    public String functionalArea;
    public String title;
}
