/*
 * Retrofit calls for an owner's profit data: a paged, filterable list of profit records and the
 * detailed records for one contract. Each returns an Observable of the full Response, which only
 * sends its request when subscribed.
 */
package com.dalmevio.mlw.rentcustomer.model.http.api;

import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitEntity;
import com.dalmevio.mlw.rentcustomer.model.HouseOwnerProfitItemEntity;
import com.dalmevio.mlw.rentcustomer.model.response.BaseResponse;
import com.dalmevio.mlw.rentcustomer.model.response.PageListResponse;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HouseOwnerContractService {

    /**
     * Each map entry becomes a query parameter, and Retrofit throws on a null key or value, so
     * unset filters must be left out of the map.
     */
    @GET("owners/getOwnersProfit")
    Observable<Response<BaseResponse<PageListResponse<HouseOwnerProfitEntity>>>> getHouseOwnerContractList(@QueryMap Map<String, String> params);

    @GET("owners/getOwnersProfitDetailed")
    Observable<Response<BaseResponse<PageListResponse<HouseOwnerProfitItemEntity>>>> getHouseOwnerProfitDetail(@Query("contract_id") String contract_id, @Query("company_id") String company_id);

}
