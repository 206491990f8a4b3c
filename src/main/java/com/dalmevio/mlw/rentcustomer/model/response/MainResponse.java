/*
 * Groups a banners list and a superior_rooms list into one payload. The getters return the stored
 * list objects themselves, so a caller's changes to a list are visible here. Both stay null until
 * set.
 */
package com.dalmevio.mlw.rentcustomer.model.response;

import com.dalmevio.mlw.rentcustomer.model.BannerEntity;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;

import java.util.List;

public class MainResponse {

    private List<BannerEntity> banners;
    private List<RentHouseListEntity> superior_rooms;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public List<RentHouseListEntity> getSuperior_rooms() {
        return superior_rooms;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public void setSuperior_rooms(List<RentHouseListEntity> superior_rooms) {
        this.superior_rooms = superior_rooms;
    }
}
