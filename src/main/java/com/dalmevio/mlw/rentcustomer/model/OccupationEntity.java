/*
 * Represents a profession with its occupation details, and compares professions by their trimmed
 * names.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import java.util.List;

public class OccupationEntity extends BaseEntity {
    public List<Datail> detail;

    public String profession_name;

    @Override
    public boolean equals(Object o) {
        if (o instanceof OccupationEntity) {
            // Trims both names before comparing, so "Nurse " equals "Nurse"; a null
            // profession_name on either side throws NullPointerException.
            return profession_name.trim().equals(((OccupationEntity) o).profession_name.trim());
        }
        return super.equals(o);
    }

    public static class Datail {
        public String occupation_name;
        public String profession_name;
        public String id;

        @Override
        public boolean equals(Object o) {
            if (o instanceof Datail) {
                // Applies the same rule to occupation_name; for any object that is not a Datail,
                // Object.equals returns false.
                return occupation_name.trim().equals(((Datail) o).occupation_name.trim());
            }
            return super.equals(o);
        }
    }

}
