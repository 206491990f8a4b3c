/*
 * Holds whether a contract change exists plus tip, checkout and sublet texts. equals and hashCode
 * cover those four values only.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class CheckAgentSubmitModifyContractEntity extends BaseEntity {
    public boolean is_change;
    public String tip;
    public String checkout_desc;
    public String sublet_desc;
    /**
     * transient keeps tag out of Java serialization, and equals and hashCode ignore it, so
     * attaching a tag never changes equality.
     */
    public transient Object tag;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals this type.
        if (o == null || getClass() != o.getClass()) return false;

        CheckAgentSubmitModifyContractEntity that = (CheckAgentSubmitModifyContractEntity) o;

        // The boolean is compared with == and the strings with the inherited two-argument equals
        // helper. hashCode uses the same four fields, so equal objects hash alike.
        return is_change == that.is_change &&
                equals(tip, that.tip) &&
                equals(checkout_desc, that.checkout_desc) &&
                equals(sublet_desc, that.sublet_desc);
    }

    @Override
    public int hashCode() {
        return hash(is_change, tip, checkout_desc, sublet_desc);
    }
}
