/*
 * Describes one repairable goods item: id, category, name, thumbnail and a free-repair flag, plus
 * lists of fault descriptions, functional areas and free-day counts per contract version. The
 * nested FaultDescriptionEntity and ContractFreeDayInfo types each hold one list element. All
 * accessors store and return values unchanged, list getters included, so an unset list reads null.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

public class RepairGoodsItemEntity extends BaseEntity {
    private String id;
    private String category;
    private String name;
    private String thumbnail;
    /**
     * Kept as a raw int with no boolean helper; unset reads 0.
     */
    private int is_free_repair;
    private List<FaultDescriptionEntity> fault_description;
    private List<String> functional_area;
    /**
     * One entry per contract version; each pairs a version with its free-day count.
     */
    private List<ContractFreeDayInfo> contract_version_info;

    public String getCategory() {
        return category;
    }

    public List<ContractFreeDayInfo> getContract_version_info() {
        return contract_version_info;
    }

    public List<FaultDescriptionEntity> getFault_description() {
        return fault_description;
    }

    public List<String> getFunctional_area() {
        return functional_area;
    }

    public String getId() {
        return id;
    }

    public int getIs_free_repair() {
        return is_free_repair;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContract_version_info(List<ContractFreeDayInfo> contract_version_info) {
        this.contract_version_info = contract_version_info;
    }

    public void setFault_description(List<FaultDescriptionEntity> fault_description) {
        this.fault_description = fault_description;
    }

    public void setFunctional_area(List<String> functional_area) {
        this.functional_area = functional_area;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_free_repair(int is_free_repair) {
        this.is_free_repair = is_free_repair;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * One selectable fault, an id with its content text; RepairSubmissionEntity holds the chosen
     * one in faultDescriptionEntity.
     */
    public static class FaultDescriptionEntity extends BaseEntity {
        private String content;
        private String id;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * Links a deal_version string to a free_days count; free_days is an int, so a missing value
     * reads 0.
     */
    public static class ContractFreeDayInfo extends BaseEntity {
        private String deal_version;
        private int free_days;

        public String getDeal_version() {
            return deal_version;
        }

        public int getFree_days() {
            return free_days;
        }

        public void setDeal_version(String deal_version) {
            this.deal_version = deal_version;
        }

        public void setFree_days(int free_days) {
            this.free_days = free_days;
        }
    }
}
